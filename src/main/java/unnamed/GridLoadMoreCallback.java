package unnamed;

import cn.ralrotra.client3350328.view.CListGridImgTxtView;

/**
 * After a grid load completes, pushes the grid view's current item list into its adapter so the
 * loaded items are shown.
 */
public final class GridLoadMoreCallback implements LoadCallback {
    public GridLoadMoreCallback(CListGridImgTxtView gridView) {
        this.gridView = gridView;
    }

    public final void onLoaded() {
        CListGridImgTxtView.getAdapter(gridView).setItems(CListGridImgTxtView.getItems(gridView));
    }

    private CListGridImgTxtView gridView;
}
