package unnamed;

import cn.ralrotra.client3350328.view.CListView;

/**
 * Represents the callback for reloading all content from a list view
 *
 */
public final class CListViewRefreshCallback implements LoadCallback {
    private CListView list;

    public CListViewRefreshCallback(CListView list) {
        this.list = list;
    }

    /**
     * A refresh request is handled as a full reload of the list against its activity.
     */
    @Override
    public final void onRefreshRequested() {
        CListView.reload(list, CListView.getActivity(list));
    }
}
