/*
 * Implements LoadCallback by passing onRefreshRequested straight on to CListGalleryView.reload for
 * this gallery.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Reloads the gallery content
 */
public final class GalleryRefreshCallback implements LoadCallback {
    private CListGalleryView gallery;

    public GalleryRefreshCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onRefreshRequested() {
        CListGalleryView.reload(gallery);
    }
}
