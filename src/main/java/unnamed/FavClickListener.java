/*
 * Starts a favorite toggle on click: if checkAccess allows it, it shows the page's loading dialog
 * and runs FavToggleTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class FavClickListener implements View.OnClickListener
{
	final WeShopDetailPageView view;
	
	public FavClickListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		if (BitmapUtil.checkAccess(WeShopDetailPageView.getBaseActivity(this.view)))
		{
			WeShopDetailPageView.getLoadingDialog(this.view).show();
			new Thread(new FavToggleTask(this)).start();
		}
	}
}
