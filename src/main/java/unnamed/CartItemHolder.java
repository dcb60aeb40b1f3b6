package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopCartView;

/**
 * Holds the views of one cart row; the constructor argument is never stored.
 */
public final class CartItemHolder
{
	ImageView icon;
	LinearLayout row;
	TextView title;
	TextView count;
	TextView subtitle;
	TextView total;
	TextView badge;
	LinearLayout container;
	TextView price;
	ImageView thumb;
	TextView removeButton;
  CartItemHolder(WeShopCartView cartview)
  {
  }
}
