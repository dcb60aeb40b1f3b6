package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

/**
 * Starts paged loading for the image-text grid when scrolling reaches its last item.
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
    public GridScrollListener(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * All five conditions must hold. The grid is longer than the screen, so a short first page
     * never loads more. The last item is visible. This bottom position was not handled yet. More
     * pages remain, and no load is running. Example: 20 items with 8 visible from index 12 gives
     * 12+8 == 20, so a load starts.
     */
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // reached the bottom: load the next page if there is one
        if ((visibleItemCount < totalItemCount)
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(gridView))
                && (CListGridImgTxtView.getPage(gridView) < CListGridImgTxtView.getPageCount(gridView))
                && (!CListGridImgTxtView.isLoading(gridView))) {
            // Recording this first-visible index stops repeated onScroll calls at the same bottom
            // position from starting a second load.
            CListGridImgTxtView.setLastFirstVisible(gridView, firstVisibleItem);
            CListGridImgTxtView.setRefreshing(gridView, false);
            CListGridImgTxtView.nextPage(gridView);
            // The dialog is shown on the calling thread before the background load thread starts.
            CListGridImgTxtView.getProgressDialog(gridView).show();
            new Thread(CListGridImgTxtView.getLoadRunnable(gridView)).start();
        }
    }

    private CListGridImgTxtView gridView;
}
