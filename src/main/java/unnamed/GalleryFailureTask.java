/*
 * Keeps the fetch task, the failed LoadResult and a text. run() reaches the gallery through the
 * owner, and the gallery's activity through CListGalleryView.getActivity, to show the error.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted by GalleryFetchTask when the server reports failure; shows that status through the
 * gallery on the handler's thread.
 */
final class GalleryFailureTask implements Runnable {
    /**
     * Only owner.gallery is read, so the owner must still hold its gallery when this runs.
     */
    private GalleryFetchTask owner;
    private LoadResult result;
    private String text;

    GalleryFailureTask(GalleryFetchTask owner, LoadResult result, String text) {
        this.owner = owner;
        this.result = result;
        this.text = text;
    }

    @Override
    public final void run() {
        // Report the failed result
        owner.gallery.showLoadError(CListGalleryView.getActivity(owner.gallery), result);
        ArrayList rows = new ArrayList();
        HashMap row = new HashMap();
        row.put("text", text);
        rows.add(row);
    }
}
