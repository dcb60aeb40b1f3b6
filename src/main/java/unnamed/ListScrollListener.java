/*
 * Starts loading the next page of the full list when the user scrolls to its last row, and shows
 * the footer as the loading indicator.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.CListFullView;

public final class ListScrollListener implements ScrollListener {
    public ListScrollListener(CListFullView listView) {
        this.listView = listView;
    }

    public final void onScroll(int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // reached the bottom: load the next page if there is one
        if ((visibleItemCount < totalItemCount)
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (firstVisibleItem != CListFullView.getLastFirstVisible(listView))) {
            // The position is recorded even when no load starts. Later callbacks at the same
            // bottom position then do nothing until the user scrolls elsewhere. This also holds on
            // the last page or while a load runs.
            CListFullView.setLastFirstVisible(listView, firstVisibleItem);
            if ((CListFullView.getPage(listView) < CListFullView.getPageCount(listView))
                    && (!CListFullView.isLoading(listView))) {
                // Refreshing is cleared, so ListUpdateRunnable appends the new page instead of
                // clearing the collected items.
                CListFullView.setRefreshing(listView, false);
                CListFullView.nextPage(listView);
                CListFullView.getFooterView(listView).setVisibility(View.VISIBLE);
                new Thread(CListFullView.getLoadRunnable(listView)).start();
            }
        }
    }

    private CListFullView listView;
}
