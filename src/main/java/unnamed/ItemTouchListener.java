/*
 * Touch listener with two uses, chosen by constructor. For cart rows it records the touched
 * position and that row's quantity on the cart view; for grid cells it tints the background while
 * pressed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopCartView;

final class ItemTouchListener implements View.OnTouchListener
{
	private CartAdapter adapter;
	private int position;
	private MixedItemAdapter gridAdapter;
	
	ItemTouchListener(CartAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}
	
	/** A cell of an image-and-text grid: it shows it is pressed while a finger is on it. */
	ItemTouchListener(MixedItemAdapter adapter)
	{
		this.gridAdapter = adapter;
	}

	@Override
	public final boolean onTouch( View view, MotionEvent event ) 
	{
		if (this.gridAdapter != null)
		{
			// Any action other than ACTION_DOWN, including up and move, restores the normal
			// colour.
			view.setBackgroundColor(view.getResources().getColor(event.getAction() == MotionEvent.ACTION_DOWN ? R.color.cell_selected : R.color.cell_normal));
			return false;
		}
		WeShopCartView.setFocusedPosition(this.adapter.cartView, this.position);
		WeShopCartView.setFocusedQuantity(this.adapter.cartView, ((CartRow)this.adapter.items.get(WeShopCartView.getFocusedPosition(this.adapter.cartView))).quantity);
		
		// Returning false leaves the event to the view, so focus and click handling still happen.
		return false;
	}
}
