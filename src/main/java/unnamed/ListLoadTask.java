/*
 * Background task that fetches one page of 20 items for a list view, stores the result on the view
 * and updates its paging. Failures and exceptions post toasts to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3350328.view.MListView;

public final class ListLoadTask implements Runnable {
	final MListView listView;

	public ListLoadTask(MListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		try {
			MListView.setResult(this.listView, ApiClient.getList(MListView.getActivity(this.listView), MListView.getListInfo(this.listView).listId, MListView.getCurrentPage(this.listView), 20));
			if (!MListView.getResult(this.listView).status.success) {
				MListView.getHandler(this.listView).post(new LoadFailureToast(this));
			} else if (MListView.getResult(this.listView).items.size() > 0) {
				if (MListView.getResult(this.listView).paging != null) {
					MListView.setCurrentPage(this.listView, MListView.getResult(this.listView).paging.page);
					MListView.setPageCount(this.listView, MListView.getResult(this.listView).paging.pageCount);
					// The last-page flag is set when the server's page equals its page count, e.g.
					// page 3 of 3.
					if (MListView.getCurrentPage(this.listView) == MListView.getPageCount(listView))
						MListView.getListView(listView).isLastPage = true;
					else 
						MListView.getListView(listView).isLastPage = false;
				}

				MListView.updateList(this.listView);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			MListView.getHandler(this.listView).post(new LoadErrorToast(this, exception));
		}
	}
}
