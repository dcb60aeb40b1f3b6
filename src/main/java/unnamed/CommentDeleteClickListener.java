/*
 * Click handler for a comment row's delete control. It starts a new thread running
 * CommentDeleteTask and keeps the adapter, comment and row position for that task to read.
 */
package unnamed;

import android.view.View;

/** Deletes one's own comment in the comment list, on a worker thread. */
final class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CommentItem comment;
    /**
     * The row's index in the adapter. CommentFadeOutTask uses it later to find the row's child
     * view.
     */
    final int position;

    CommentDeleteClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        new Thread(new CommentDeleteTask(this)).start();
    }
}
