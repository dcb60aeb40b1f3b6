/*
 * Reacts to activities started from the cart. Request 60123 with result 10009 reloads the cart,
 * and request 60234 while all rows are selected clears select-all, reloads, and resets the
 * select-all icon.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopCartView;

public final class CartActivityResult implements ActivityResultCallback
{
	private WeShopCartView cartView;
	
	public CartActivityResult(WeShopCartView cartView) 
	{
		this.cartView = cartView;
	}
	
	@Override
	public final void onActivityResult( int requestCode, int resultCode, Intent data ) 
	{
		if ((requestCode == 60123) && (resultCode == 10009))
		{
			WeShopCartView.reloadCart(this.cartView);
		}
		// 60234 is also the request code FavListTask passes to startActivityForResult when its
		// actionType is 1.
		if ((requestCode == 60234) && (WeShopCartView.isAllSelected(this.cartView)))
		{
			WeShopCartView.setAllSelected(this.cartView, false);
			WeShopCartView.reloadCart(this.cartView);
			WeShopCartView.getSelectAllIcon(this.cartView).setImageDrawable(WeShopCartView.getBaseActivity(this.cartView).getResources().getDrawable(R.drawable.cart_unchecked));
		}
	}
}
