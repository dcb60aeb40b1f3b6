/*
 * Caches the views of one two-product row so ShopHomeAdapter looks them up only on inflation. Each
 * half has its layout, image, image wrapper, title and price.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopShopHomeView;

public final class ShopItemHolder {
	LinearLayout firstLayout;
	ImageView firstImage;
	TextView firstTitle;
	TextView firstPrice;
	LinearLayout secondLayout;
	ImageView secondImage;
	TextView secondTitle;
	TextView secondPrice;
	RelativeLayout firstImageWrap;
	RelativeLayout secondImageWrap;

	ShopItemHolder(WeShopShopHomeView homeView) {
	}
}
