package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Pages the gallery forward when selection reaches the last loaded item, and lets the menu take
 * touches only at the first item.
 */
public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView gallery;
    private FavListResult state;

    public GalleryItemSelectedListener(CListGalleryView gallery, FavListResult state) {
        this.gallery = gallery;
        this.state = state;
    }

    /**
     * Example: page 2 with 10 items in state triggers at position 19, so the item count in state
     * serves as the page size.
     */
    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Menu touch is enabled only at position 0; every other position disables it.
        if (position == 0) {
            CListGalleryView.getActivity(gallery).menuLayout.setTouchable(true);
        }
        else {
            CListGalleryView.getActivity(gallery).menuLayout.setTouchable(false);
        }
        // The last loaded item was reached
        if ((CListGalleryView.getPage(gallery) * state.items.size()) - 1 == position) {
            // Check there are more pages and no fetch is running
            if (CListGalleryView.getPage(gallery) < CListGalleryView.getPageCount(gallery) && !CListGalleryView.isFetching(gallery)) {
                // Append to the current data instead of replacing it
                CListGalleryView.setRefresh(gallery, false);

                // Increment page counter
                CListGalleryView.nextPage(gallery);

                // Fetch the next page
                new Thread(CListGalleryView.getFetchTask(gallery)).start();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> av) {
    }
}
