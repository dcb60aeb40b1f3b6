/*
 * Holds the adapter, the comment and its row position for RemoveItemRunnable, which reads them
 * from this listener. Each click starts a new thread to run it.
 */
package unnamed;

import android.view.View;

/** Deletes one's own comment on the item page, on a worker thread. */
final class RemoveClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentItem item;
    final int position;

    RemoveClickListener(CommentAdapter adapter, CommentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new Thread(new RemoveItemRunnable(this)).start();
    }
}
