/*
 * Builds the cart list rows from a flat list of CartRow entries, where rows with priceInfo are
 * item rows and rows without it are group headers. The constructor resets the cart view's
 * checkedStates to false for every position. getView inflates or reuses one of two layouts per
 * kind and fills it. It then attaches listeners that carry this adapter, the row and its position
 * back to the cart view. The quantity field regains focus only at the position the cart view
 * records as focused.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class CartAdapter extends BaseAdapter
{
	/**
	 * Read by the row listeners, such as ItemTouchListener, to reach the cart view's static state.
	 */
	final WeShopCartView cartView;
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Flat row list that the cart view also holds; positions in it are the keys of checkedStates
	 * and the positions handed to listeners.
	 */
	ArrayList items = new ArrayList();
	
	public CartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList items) 
	{
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
		
		this.inflater = LayoutInflater.from(this.activity);
		// A new map is made each time an adapter is built, so earlier check states are lost; an
		// empty list leaves the map empty.
		cartView.checkedStates = new HashMap();
		
		// The loop ends by returning once x reaches the list size; for example, three rows store
		// keys 0, 1 and 2, all false.
		for (int x = 0; ; x++)
		{
			if (x >= items.size())
			{
				return;
			}
			
			cartView.checkedStates.put(x, false);
		}
	}
	
	@Override
	public final int getCount() 
	{
		return this.items.size();
	}
	
	@Override
	public final Object getItem( int position ) 
	{
		return this.items.get(position);
	}
	
	@Override
	public final long getItemId( int position ) 
	{
		return position;
	}
	
	/**
	 * A recycled row's kind is read from its holder: removeButton is set only on product rows, and
	 * groupName only on header rows.
	 */
	@Override
	public final View getView( int position, final View v, ViewGroup viewGroup )
	{
		CartItemHolder holder;
		View rowView;
		// With no row to reuse, the layout follows the row kind: item rows get the full holder,
		// and header rows only the icon and group name.
		if (v == null)
		{
			holder = new CartItemHolder(this.cartView);
			
			if (((CartRow)this.items.get(position)).priceInfo != null) 
			{
				rowView = this.inflater.inflate(R.layout.cart_item, null);
				
				holder.quantity = ((TextView)rowView.findViewById(R.id.cart_quantity));
				holder.icon = ((ImageView)rowView.findViewById(R.id.cart_check));
				holder.row = ((LinearLayout)rowView.findViewById(R.id.cart_row));
				holder.container = ((LinearLayout)rowView.findViewById(R.id.cart_content));
				holder.thumb = ((ImageView)rowView.findViewById(R.id.cart_thumb));
				holder.title = ((TextView)rowView.findViewById(R.id.item_title));
				holder.spec = ((TextView)rowView.findViewById(R.id.cart_spec));
				holder.price = ((TextView)rowView.findViewById(R.id.cart_price));
				holder.subtitle = ((TextView)rowView.findViewById(R.id.cart_subtitle));
				holder.price = ((TextView)rowView.findViewById(R.id.cart_price));
				holder.removeButton = ((TextView)rowView.findViewById(R.id.cart_row_button));
			}
			else 
			{
				rowView = this.inflater.inflate(R.layout.cart_group, null);
				
				holder.icon = ((ImageView)rowView.findViewById(R.id.cart_group_check));
				holder.groupName = ((TextView)rowView.findViewById(R.id.cart_group_name));
			}
			
			rowView.setTag(holder);
		} 
		else 
		{
			rowView = v;
			holder = (CartItemHolder)rowView.getTag();
			
			// A recycled row of the wrong kind is replaced by a freshly inflated one
			if ((((CartRow)this.items.get(position)).priceInfo != null) && (holder.removeButton == null))
			{
				holder = new CartItemHolder(this.cartView);
				
				rowView = this.inflater.inflate(R.layout.cart_item, null);
				holder.quantity = ((TextView)rowView.findViewById(R.id.cart_quantity));
				holder.icon = ((ImageView)rowView.findViewById(R.id.cart_check));
				holder.row = ((LinearLayout)rowView.findViewById(R.id.cart_row));
				holder.container = ((LinearLayout)rowView.findViewById(R.id.cart_content));
				holder.thumb = ((ImageView)rowView.findViewById(R.id.cart_thumb));
				holder.title = ((TextView)rowView.findViewById(R.id.item_title));
				holder.spec = ((TextView)rowView.findViewById(R.id.cart_spec));
				holder.price = ((TextView)rowView.findViewById(R.id.cart_price));
				holder.subtitle = ((TextView)rowView.findViewById(R.id.cart_subtitle));
				holder.price = ((TextView)rowView.findViewById(R.id.cart_price));
				holder.removeButton = ((TextView)rowView.findViewById(R.id.cart_row_button));
				rowView.setTag(holder);
			}
			else
			{
				// The same check for a header row that arrives in a recycled item row, which has
				// no groupName view.
				if ((((CartRow)this.items.get(position)).priceInfo == null) && (holder.groupName == null))
				{
					holder = new CartItemHolder(this.cartView);
					rowView = this.inflater.inflate(R.layout.cart_group, null);
					
					holder.icon = ((ImageView)rowView.findViewById(R.id.cart_group_check));
					holder.groupName = ((TextView)rowView.findViewById(R.id.cart_group_name));
					
					rowView.setTag(holder);
				}
			}
		}
		
		CartRow item = (CartRow)this.items.get(position);
		if (((CartRow)this.items.get(position)).priceInfo != null) 
		{
			// The check icon is redrawn from item.selected on every bind, so a reused view never
			// keeps another row's state.
			if (item.selected)
			{
				(holder).icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_checked));
			}
			else
			{
				holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_unchecked));
			}
			
			// The quantity goes in the quantity view. Its touch listener records this position and
			// quantity.
			holder.quantity.setText("" + item.quantity);
			holder.title.setText(item.title);
			
			// A non-blank spec goes in the spec view. A null or empty spec hides that view.
			if ((item.spec != null) && (!"".equals(item.spec)))
			{
				holder.spec.setText(item.spec);
				holder.spec.setVisibility(View.VISIBLE);
			}
			else 
			{
				holder.spec.setVisibility(View.GONE);
			}
			
			// The price view shows the item's formatted price text.
			holder.price.setText(item.priceInfo.text());
			
			// The thumbnail size is 96 dp converted to pixels, used both for the size in the image
			// URL and for the target width and height.
			this.activity.imageLoader.display(this.activity, ApiClient.buildImageUrl(this.activity, item.imageUrl, BitmapUtil.dpToPx(this.activity, 96.0F)), holder.thumb, BitmapUtil.dpToPx(this.activity, 96.0F), BitmapUtil.dpToPx(this.activity, 96.0F), null, 0);
			holder.subtitle.setVisibility(View.GONE);
			
			// Listeners are created anew on each bind, so they hold the current position and not
			// the one a recycled view first had.
			holder.quantity.setOnTouchListener(new ItemTouchListener(this, position));
			holder.quantity.setOnClickListener(new QuantityClickListener(this));
			// Focus is cleared first so a recycled row does not keep it. It is requested again
			// only when the recorded focused position equals this one, and -1 means none.
			holder.quantity.clearFocus();
			
			if ((WeShopCartView.getFocusedPosition(this.cartView) != -1) && (WeShopCartView.getFocusedPosition(this.cartView) == position))
			{
				holder.quantity.requestFocus();
			}
			
			holder.row.setOnClickListener(new ItemCheckClickListener(this, item, position));
			holder.removeButton.setOnClickListener(new ItemRemoveClickListener(this, item, position));
			// Each listener gets this adapter plus the row and its position, so it can act on the
			// list without looking the row up again.
			holder.container.setOnClickListener(new ItemDetailClickListener(this, item));
		}
		else 
		{
			if (item.selected)
			{
				holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_checked));
			}
			else
			{
				holder.icon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.cart_unchecked));
			}
			
			// Header rows show the group name and bind a listener only on the check icon, carrying
			// the header's position.
			holder.groupName.setText(item.name);
			
			holder.icon.setOnClickListener(new GroupCheckClickListener(this, position));
		}
		
		return rowView;
	}
}
