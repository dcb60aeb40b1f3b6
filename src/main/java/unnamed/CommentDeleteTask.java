/*
 * Worker body started by CommentDeleteClickListener. It calls ApiClient.deleteComment off the UI
 * thread, then hands the outcome to the list view's UI handler as CommentFadeOutTask or
 * CommentDeleteFailedTask, because both of them touch views.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * 删除评论，成功后淡出该行
 *
 */
final class CommentDeleteTask implements Runnable
{

    CommentDeleteTask(CommentDeleteClickListener listener)
    {
        parent = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            // Deletes by commentId. Success fades the row out, a failed result shows its message,
            // and an exception posts nothing.
            LoadResult loadresult = ApiClient.deleteComment(parent.adapter.activity, parent.comment.commentId);
            if(loadresult.success)
                WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentFadeOutTask(this));
            else
                WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new CommentDeleteFailedTask(this, loadresult));
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The posted tasks read the listener's adapter, comment and position through this field.
     */
    final CommentDeleteClickListener parent;
}
