/*
 * Negative-button handler for the gallery's fetch error dialog: it reaches the gallery through the
 * error task's owning fetch task and finishes the gallery's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.CListGalleryView;

final class GalleryErrorCancelListener implements DialogInterface.OnClickListener {

    private GalleryFetchErrorTask owner;

    GalleryErrorCancelListener(GalleryFetchErrorTask task) {
        owner = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(owner.owner.gallery).finish();
    }
}
