/*
 * Groups the views of one cart row so they are looked up once; the constructor takes the cart view
 * but keeps nothing from it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopCartView;

public final class CartItemHolder
{
	ImageView icon;
	LinearLayout row;
	TextView title;
	TextView price;
	TextView subtitle;
	TextView quantity;
	TextView removeButton;
	LinearLayout container;
	TextView spec;
	ImageView thumb;
	TextView groupName;
  CartItemHolder(WeShopCartView cartview)
  {
  }
}
