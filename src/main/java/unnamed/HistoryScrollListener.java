/*
 * Starts loading more message history on a new thread when the list is scrolled to its top.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements
		AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView view;

	public HistoryScrollListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loading needs pages left, no load already in progress and row 0 visible. The loading
		// flag is set before the thread starts, so the isLoading check sees it on later scroll
		// callbacks.
		if ((WeShopMessageHistroyListView.getPage(view) < WeShopMessageHistroyListView.getPageCount(view)) && 
				(!WeShopMessageHistroyListView.isLoading(view)) && (firstVisibleItem == 0)) {
			WeShopMessageHistroyListView.setLoading(view);
			new Thread(WeShopMessageHistroyListView.getLoadMoreTask(view)).start();
		}
	}

	public void onScrollStateChanged(AbsListView absListView, int scrollState) {}
}
