/*
 * Opens the item's link action on click, but only when BitmapUtil.checkAccess returns true for the
 * page's activity; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ConditionalActionClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;
	
	public ConditionalActionClickListener( WeShopDetailPageView view ) 
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v ) 
	{
		if (BitmapUtil.checkAccess(WeShopDetailPageView.getBaseActivity(this.view))) 
		{
			PlaybackHelper.openAction(WeShopDetailPageView.getBaseActivity(this.view), WeShopDetailPageView.getDetailResult(this.view).item.linkAction, null);
		}
	}
}
