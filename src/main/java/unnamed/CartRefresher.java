/*
 * Turns the stored cart result into the flat row list that CartAdapter expects and installs a
 * fresh adapter on the cart list, or shows the empty-cart views instead.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopCartView;

import java.util.ArrayList;

public final class CartRefresher implements Runnable
{
	private WeShopCartView cartView;
	
	public CartRefresher(WeShopCartView cartView) 
	{
		this.cartView = cartView;
	}
	
	@Override
	public final void run()
	{
		if (((!WeShopCartView.getCartResult(this.cartView).status.success) || (WeShopCartView.getCartResult(this.cartView).groups.size() != 0)) && (WeShopCartView.getCartResult(this.cartView).groups != null))
		{
			ArrayList<CartGroup> groups = WeShopCartView.getCartResult(this.cartView).groups;
			// A new list is made on each run, so rows from an earlier refresh never remain.
			WeShopCartView.setCartItems(this.cartView, new ArrayList<CartRow>());
			for (int x = 0;;x++)
			{
				if (x >= groups.size()) 
				{
					// Reached after the last group: the total resets to 0.00 because the new
					// adapter starts with every checkedStates entry false.
					WeShopCartView.getTotalPriceText(this.cartView).setText("0.00");
					WeShopCartView.setCartAdapter(new CartAdapter(this.cartView, WeShopCartView.getBaseActivity(this.cartView), WeShopCartView.getCartItems(this.cartView)));
					WeShopCartView.getCartListView(this.cartView).setAdapter(WeShopCartView.getCartAdapter());
					return;
				}
				
				CartRow header = new CartRow();
				header.groupId = groups.get(x).groupId;
				header.name = groups.get(x).groupName;
				header.groupData = groups.get(x).groupData;
				
				// A group header row is only added when there is more than one group
				if (WeShopCartView.getCartResult(this.cartView).groups.size() != 1) 
				{
					WeShopCartView.getCartItems(this.cartView).add(header);
				}
				
				// Items follow their header in server order; for example, groups of 2 and 3 items
				// give header, 2 items, header, 3 items.
				for (int y = 0;;y++)
				{
					if (y >= groups.get(x).items.size()) 
					{
						break;
					}
					
					WeShopCartView.getCartItems(this.cartView).add(groups.get(x).items.get(y));
				}
			}
		} 
		else 
		{
			// The empty branch hides the list, the bottom bar and the select-all control, and
			// shows the empty view.
			this.cartView.findViewById(R.id.cart_empty).setVisibility(View.VISIBLE);
			this.cartView.findViewById(R.id.cart_list).setVisibility(View.GONE);
			this.cartView.findViewById(R.id.cart_bar).setVisibility(View.GONE);
			this.cartView.findViewById(R.id.cart_select_all).setVisibility(View.GONE);
		}
	}
}
