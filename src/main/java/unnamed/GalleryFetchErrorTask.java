/*
 * GalleryFetchTask posts this to the gallery's handler when its fetch throws. run() builds an
 * alert dialog on the gallery's activity that shows the exception message. Its retry and cancel
 * buttons go to GalleryErrorRetryListener and GalleryErrorCancelListener, which reach the gallery
 * through owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CListGalleryView;

final class GalleryFetchErrorTask implements Runnable {
    final GalleryFetchTask owner;
    private Exception error;

    GalleryFetchErrorTask(GalleryFetchTask task, Exception exception) {
        owner = task;
        error = exception;
    }

    @Override
    public final void run() {
        // Any exception while building or showing the dialog is caught and dropped, so in that
        // case no dialog appears.
        try {
            (new AlertDialog.Builder(CListGalleryView.getActivity(owner.gallery))).
                    setIcon(R.drawable.ic_launcher).
                    setTitle(R.string.str_customdialog).
                    setMessage(error.getMessage()).
                    setPositiveButton(R.string.retry, new GalleryErrorRetryListener(this)).
                    setNegativeButton(R.string.str_button1, new GalleryErrorCancelListener(this)).
                    show();
        }
        catch (Exception e) {
        }
    }
}
