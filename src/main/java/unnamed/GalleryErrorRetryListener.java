/*
 * Positive-button handler for the gallery's fetch error dialog: it shows the gallery's loading
 * dialog again, then starts the runnable returned by getFetchTask on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {

    private GalleryFetchErrorTask owner;

    GalleryErrorRetryListener(GalleryFetchErrorTask task) {
        owner = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getLoadingDialog(owner.owner.gallery).show();
        new Thread(CListGalleryView.getFetchTask(owner.owner.gallery)).start();
    }
}
