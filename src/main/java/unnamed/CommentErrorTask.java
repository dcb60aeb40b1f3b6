/*
 * Shows the exception caught by CommentLoadTask on the comment list, passing its getMessage() text
 * to showError together with the list's activity.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class CommentErrorTask implements Runnable
{

    CommentErrorTask(CommentLoadTask loadTask, Exception exception)
    {
        task = loadTask;
        error = exception;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showError(task.view, WeShopCommentListView.getActivity(task.view), error.getMessage());
    }

    private Exception error;
    private CommentLoadTask task;
}
