/*
 * Implements RefreshCallback: each onLoadRequested call passes the gallery's stored result to its
 * activity's bindResult without starting a new fetch.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Passes the gallery's current result to its activity
 */
public final class GalleryLoadCallback implements RefreshCallback {
    private CListGalleryView gallery;

    public GalleryLoadCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onLoadRequested() {
        CListGalleryView.getActivity(gallery).bindResult(CListGalleryView.getResult(gallery));
    }
}
