package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client3350328.view.WeShopCartView;

public final class CartLoadTask implements Runnable
{
	private WeShopCartView cartView;
	
	public CartLoadTask(WeShopCartView paramWeShopCartView) 
	{
		this.cartView = paramWeShopCartView;
	}
	
	/**
	 * Fetches the cart, then either stores and shows it or shows the server's message in a dialog.
	 * Exceptions are printed and otherwise swallowed, so the cart stays as it was.
	 */
	@Override
	public final void run() 
	{
		try 
		{
			CartResult localApiResult2 = ApiClient.fetchCart((Context) WeShopCartView.getBaseActivity(this.cartView));
			if (localApiResult2.status.success) 
			{
				WeShopCartView.setCartResult(this.cartView, localApiResult2);
				WeShopCartView.showCart(this.cartView);
			} 
			else 
			{
				// The dialog shows on the UI thread: this one runs the network call.
				final CartResult failed = localApiResult2;
				WeShopCartView.getBaseActivity(this.cartView).runOnUiThread(new Runnable() {
					public void run() {
						new AlertDialog.Builder(WeShopCartView.getBaseActivity(cartView)).setIcon(2130837672).setTitle(2131165224).setMessage(failed.status.message).setNeutralButton(2131165225, new CartDialogClickListener(CartLoadTask.this)).show();
					}
				});
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
