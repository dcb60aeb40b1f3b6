/*
 * Holds view references for the personal center header. The fields are package-visible and are
 * assigned by code outside this class. The constructor ignores its center-view argument and
 * assigns nothing, so every field starts as null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.component.LayoutImageView;
import cn.ralrotra.client3350328.component.RoundImageView;
import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
	RoundImageView avatar;
	TextView nameText;
	TextView phoneText;
	TextView levelText;
	TextView pointsText;
	LinearLayout infoLayout;
	View divider;
	ImageView arrowImage;
	LayoutImageView banner;
	
	PersonalCenterHeaderHolder(WeShopPersonalCenterView centerView) {
	}
}
