/*
 * Opens the shop-level action from the detail result when a view is clicked, passing the page's
 * activity and no extra argument to PlaybackHelper.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ActionClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ActionClickListener( WeShopDetailPageView view ) 
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v ) 
	{
		PlaybackHelper.openAction(WeShopDetailPageView.getBaseActivity(this.view), WeShopDetailPageView.getDetailResult(this.view).shop.action, null);
	}
}
