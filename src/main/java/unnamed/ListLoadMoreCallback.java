package unnamed;

import cn.ralrotra.client3350328.view.CListFullView;

/**
 * When a load reports completion, hands control to the full list view's load-finished routine.
 */
public final class ListLoadMoreCallback implements LoadCallback {
    public ListLoadMoreCallback(CListFullView listView) {
        this.listView = listView;
    }

    public final void onLoaded() {
        CListFullView.onLoadFinished(listView);
    }

    private CListFullView listView;
}
