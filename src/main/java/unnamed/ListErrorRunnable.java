/*
 * Runs after a load of a full list throws. It marks the list view as failed, hides its footer, and
 * shows the exception's message with two buttons. Retry shows the footer again and runs the same
 * loader on a new thread. Cancel finishes the activity that owns the list.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.CListFullView;

/** A load of a full list threw: its message, with Retry or Cancel (closes the screen). */
final class ListErrorRunnable implements Runnable {
    private final ListLoadRunnable loader;
    private final Exception error;

    ListErrorRunnable(ListLoadRunnable loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public void run() {
        // The view is read once into a final local, so both button handlers act on the same list
        // after this method returns.
        final CListFullView listView = loader.listView;
        CListFullView.setLoadFailed(listView, true);
        CListFullView.getFooterView(listView).setVisibility(android.view.View.GONE);
        new AlertDialog.Builder(CListFullView.getActivity(listView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CListFullView.getFooterView(listView).setVisibility(android.view.View.VISIBLE);
                        // Retry reuses this loader object rather than making a new one, and each
                        // press starts another thread.
                        new Thread(loader).start();
                    }
                }).setNegativeButton(R.string.str_button1, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CListFullView.getActivity(listView).finish();
                    }
                }).show();
    }
}
