/*
 * Dialog button handler that only dismisses the dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopCartView;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener(WeShopCartView cartView) {}
	
	@Override
	public final void onClick( DialogInterface dialogInterface, int which ) 
	{
		dialogInterface.dismiss();
	}
}
