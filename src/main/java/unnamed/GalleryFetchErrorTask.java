package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CListGalleryView;

/**
 * Shows the fetch exception's message in a dialog whose buttons either retry the fetch or finish
 * the activity.
 */
final class GalleryFetchErrorTask implements Runnable {
    final GalleryFetchTask owner;
    private Exception error;

    GalleryFetchErrorTask(GalleryFetchTask task, Exception exception) {
        owner = task;
        error = exception;
    }

    @Override
    public final void run() {
        // Any failure while building or showing the dialog is ignored.
        try {
            (new AlertDialog.Builder(CListGalleryView.getActivity(owner.gallery))).
                    setIcon(2130837672).
                    setTitle(2131165224).
                    setMessage(error.getMessage()).
                    setPositiveButton(2131165223, new GalleryErrorRetryListener(this)).
                    setNegativeButton(2131165225, new GalleryErrorCancelListener(this)).
                    show();
        }
        catch (Exception e) {
        }
    }
}
