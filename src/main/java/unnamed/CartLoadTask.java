/*
 * Loads the cart from the server on a worker thread. A successful result is stored on the cart
 * view and shown; a failed one raises a dialog with the server message.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.WeShopCartView;

public final class CartLoadTask implements Runnable
{
	private WeShopCartView cartView;
	
	public CartLoadTask(WeShopCartView cartView) 
	{
		this.cartView = cartView;
	}
	
	@Override
	public final void run() 
	{
		try 
		{
			CartResult cart = ApiClient.fetchCart(WeShopCartView.getBaseActivity(this.cartView));
			if (cart.status.success) 
			{
				WeShopCartView.setCartResult(this.cartView, cart);
				WeShopCartView.showCart(this.cartView);
			} 
			else 
			{
				// The dialog shows on the UI thread: this one runs the network call.
				WeShopCartView.getBaseActivity(this.cartView).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopCartView.getBaseActivity(cartView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(cart.status.message).setNeutralButton(R.string.str_button1, new CartDialogClickListener(CartLoadTask.this)).show();
					}
				});
			}
		}
		catch (Exception e)
		{
			// Network or parse errors are only printed: no dialog or retry follows.
			e.printStackTrace();
		}
	}
}
