/*
 * Shows the status message of the last loaded result through showError; CommentLoadTask posts this
 * task when a page request returns a non-success status.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class CommentListRefreshTask implements Runnable
{

    CommentListRefreshTask(CommentLoadTask loadTask)
    {
        task = loadTask;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showError(task.view, WeShopCommentListView.getActivity(task.view), WeShopCommentListView.getLastResult(task.view).status.message);
    }

    private CommentLoadTask task;
}
