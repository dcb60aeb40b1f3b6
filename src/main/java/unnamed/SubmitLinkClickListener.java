/*
 * Ties a link on the order submit page to the submit info's action. The submit info is read afresh
 * on each click, so a replaced one is used.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class SubmitLinkClickListener implements View.OnClickListener {
	private WeShopOrderSubmitView view;
	
	public SubmitLinkClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// Runs the submit info's own action on the submit view's activity, with no extra argument.
		PlaybackHelper.handleAction(WeShopOrderSubmitView.getActivity(view), WeShopOrderSubmitView.getSubmitInfo(view).action, null);
	}
}
