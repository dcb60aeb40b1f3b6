/*
 * Loads one page of comments for the comment list and stores the outcome in the view's shared
 * state. It sets the loading flag, fetches page getPageIndex(view) and saves the result with
 * setLastResult. On success it copies the server's page index and count back before calling
 * showLoadedPage. Failures post CommentListRefreshTask or CommentErrorTask, which read the stored
 * result or the exception.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * 加载评论
 *
 */
public final class CommentLoadTask implements Runnable
{

    public CommentLoadTask(WeShopCommentListView weshopcommentlistview)
    {
        view = weshopcommentlistview;
    }

    @Override
    public final void run()
    {
        // The flag is set before the request; on success it stays set here, and CommentAppendTask
        // clears it after appending.
        WeShopCommentListView.setLoading(view, true);
        try
        {
            CommentListResult commentlistresult;
            // actionType 222 loads approval comments and any other type loads regular ones. Both
            // ask for 20 items of page getPageIndex(view).
            if(WeShopCommentListView.getAction(view).actionType == 222)
                commentlistresult = ApiClient.getApprovalComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getAction(view).url, WeShopCommentListView.getPageIndex(view), 20);
            else
                commentlistresult = ApiClient.getComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getAction(view).url, WeShopCommentListView.getPageIndex(view), 20);
            WeShopCommentListView.setLastResult(view, commentlistresult);
            if(WeShopCommentListView.getLastResult(view).status.success)
            {
                // The page state follows the server's reply, not the index that was requested.
                WeShopCommentListView.setPageIndex(view, WeShopCommentListView.getLastResult(view).pageInfo.pageIndex);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getLastResult(view).pageInfo.pageCount);
                // isLastPage is true only when the index equals the count: page 3 of 3 gives true,
                // and page 2 of 3 gives false.
                if(WeShopCommentListView.getPageIndex(view) == WeShopCommentListView.getPageCount(view))
                    WeShopCommentListView.getListView(view).isLastPage = true;
                else
                    WeShopCommentListView.getListView(view).isLastPage = false;
                WeShopCommentListView.showLoadedPage(view);
            } else
            {
                // A non-success status shows the message and clears the loading flag.
                WeShopCommentListView.setLoading(view, false);
                WeShopCommentListView.getUiHandler(view).post(new CommentListRefreshTask(this));
            }
        }
        catch(Exception exception)
        {
            // The flag is cleared before CommentErrorTask is posted with the caught exception.
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getUiHandler(view).post(new CommentErrorTask(this, exception));
        }
    }

    final WeShopCommentListView view;
}
