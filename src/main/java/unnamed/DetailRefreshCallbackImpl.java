/*
 * When data is ready, passes the detail view's current result to its activity's refresh, through
 * the view's static accessors.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeiboDetailPageView;

public final class DetailRefreshCallbackImpl implements
		RefreshCallback {
	private WeiboDetailPageView view;

	public DetailRefreshCallbackImpl(WeiboDetailPageView view) {
		this.view = view;
	}
	@Override
	public final void onDataReady() {
		WeiboDetailPageView.getActivity(this.view).refresh(WeiboDetailPageView.getResult(this.view));
	}
}
