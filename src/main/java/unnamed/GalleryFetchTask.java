package unnamed;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Represents the task that downloads the list item data from the network and
 * hands it to the gallery's views
 */
public final class GalleryFetchTask implements Runnable {
    final CListGalleryView gallery;

    public GalleryFetchTask(CListGalleryView gallery) {
        this.gallery = gallery;
    }

    /**
     * Performs the network fetch then hooks the new data into the appropriate views
     */
    @Override
    public final void run() {
        // Set before the network call so the selection listener won't start a second fetch.
        CListGalleryView.setFetching(gallery, true);
        try {
            // Set the result from the network call as the page's state
            CListGalleryView.setResult(gallery, ApiClient.fetchList(CListGalleryView.getActivity(gallery),
                    CListGalleryView.getAction(gallery), "", CListGalleryView.getPage(gallery), 0,
                    CListGalleryView.getFilter(gallery)));
            // Not loading anymore
            CListGalleryView.setLoading(gallery, false);
            // Close message dialog
            CListGalleryView.getLoadingDialog(gallery).dismiss();

            // The server reported a failure
            if (!CListGalleryView.getResult(gallery).status.success) {
                // Server failure is reported on the handler's thread through
                // GalleryFailureTask; the lists are left untouched.
                LoadResult result = CListGalleryView.getResult(gallery).status;
                String text = CListGalleryView.getResult(gallery).status.message;
                gallery.handler.post(new GalleryFailureTask(this, result, text));
            }
            else {
                // Hook up the new data to the views
                CListGalleryView.showResult(gallery);
            }
        }
        catch (Exception e) {
            // Any exception, including one from the fetch itself, dismisses the dialog, clears
            // fetching and posts the retry or cancel dialog.
            CListGalleryView.getLoadingDialog(gallery).dismiss();
            CListGalleryView.setFetching(gallery, false);
            gallery.handler.post(new GalleryFetchErrorTask(this, e));
        }
    }
}
