package unnamed;

import cn.ralrotra.client3350328.view.CListFullView;

/**
 * Forwards a refresh request from a refresh control to the full list view's refresh routine.
 */
public final class ListRefreshCallback implements RefreshCallback {
    public ListRefreshCallback(CListFullView listView) {
        this.listView = listView;
    }

    public final void onRefresh() {
        CListFullView.refresh(listView);
    }

    private CListFullView listView;
}
