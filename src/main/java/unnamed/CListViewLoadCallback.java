/*
 * On each onLoadRequested call, reads the list's stored result and hands it to the activity's
 * bindResult; nothing is fetched here.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListView;

/**
 * Passes the list's current result to its activity
 */
public final class CListViewLoadCallback implements RefreshCallback {
    private CListView list;

    public CListViewLoadCallback(CListView list) {
        this.list = list;
    }

    @Override
    public final void onLoadRequested() {
        CListView.getActivity(list).bindResult(CListView.getResult(list));
    }
}
