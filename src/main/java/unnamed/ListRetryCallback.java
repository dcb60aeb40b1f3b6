package unnamed;

import cn.ralrotra.client3350328.view.CListFullView;

/**
 * Lets a retry control reload the full list by forwarding to its refresh routine, the same path
 * ListRefreshCallback takes.
 */
public final class ListRetryCallback implements RefreshCallback {
    public ListRetryCallback(CListFullView listView) {
        this.listView = listView;
    }

    public final void onRefresh() {
        CListFullView.refresh(listView);
    }

    private CListFullView listView;
}
