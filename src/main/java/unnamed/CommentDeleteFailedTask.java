/*
 * Runs on the list's UI handler after a delete comes back unsuccessful. It passes that result's
 * message to showError, with the list view and activity reached through the task and its click
 * listener.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * Shows the failure message returned by the delete request.
 */
final class CommentDeleteFailedTask implements Runnable
{

    CommentDeleteFailedTask(CommentDeleteTask task, LoadResult loadresult)
    {
        parent = task;
        result = loadresult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showError(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
    }

    private LoadResult result;
    private CommentDeleteTask parent;
}
