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
			ApiResult2 localApiResult2 = ApiClient.fetchCart((Context) WeShopCartView.getBaseActivity(this.cartView));
			if (localApiResult2.status.success) 
			{
				WeShopCartView.setCartResult(this.cartView, localApiResult2);
				WeShopCartView.showCart(this.cartView);
			} 
			else 
			{
				new AlertDialog.Builder(WeShopCartView.getBaseActivity(this.cartView)).setIcon(2130837672).setTitle(2131165224).setMessage(localApiResult2.status.message).setNeutralButton(2131165225, new CartDialogClickListener(this)).show();
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
