/*
 * Reloads the first page of a comment list's approval comments and swaps it in for the current
 * list. The request runs on whatever thread runs this task. On success it clears the list, stores
 * the result and shows the page.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * 刷新评论
 *
 */
public final class ApprovalCommentRefreshTask implements Runnable
{

    public ApprovalCommentRefreshTask(WeShopCommentListView weshopcommentlistview)
    {
        view = weshopcommentlistview;
    }

    @Override
    public final void run()
    {
        try
        {
            // Always reloads page 1 of approval comments with 20 items, whatever actionType is.
            CommentListResult commentlistresult = ApiClient.getApprovalComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getAction(view).url, 1, 20);
            // The list is cleared only when the result just fetched succeeded.
            if(commentlistresult.status.success)
            {
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setLastResult(view, commentlistresult);
                WeShopCommentListView.showLoadedPage(view);
            }
        }
        catch(Exception exception)
        {
            // Any exception is only printed: the current list and last result stay as they were,
            // and the user is told nothing.
            exception.printStackTrace();
        }
    }

    private WeShopCommentListView view;
}
