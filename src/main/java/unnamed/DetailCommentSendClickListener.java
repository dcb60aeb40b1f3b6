/*
 * Send-button handler for the detail page's comment box. It starts DetailCommentSendTask, which
 * reaches the page through the view kept here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * Submits the typed text on a background thread once the access check passes. The loading dialog
 * is shown first.
 */
public final class DetailCommentSendClickListener implements View.OnClickListener
{
	final WeShopDetailPageView view;
	
	public DetailCommentSendClickListener(WeShopDetailPageView view) 
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		// When checkAccess returns false, no dialog is shown and no thread starts.
		if (BitmapUtil.checkAccess(WeShopDetailPageView.getBaseActivity(this.view)))
		{
			WeShopDetailPageView.getLoadingDialog(this.view).show();
			new Thread(new DetailCommentSendTask(this)).start();
		}
	}
}
