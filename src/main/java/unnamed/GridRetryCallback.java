package unnamed;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

/**
 * Forwards a retry or refresh request to the grid view's refresh routine, which reloads the grid.
 */
public final class GridRetryCallback implements RefreshCallback {
    public GridRetryCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onRefresh() {
        CListGridImgTxtView.refresh(gridView);
    }

    private CListGridImgTxtView gridView;
}
