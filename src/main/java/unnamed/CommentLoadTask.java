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
        // Set to true before loading. Only the catch block below sets it back to false.
        WeShopCommentListView.b(view, true);
        try
        {
            CommentListResult commentlistresult;
            // actionType 222 loads approval comments and any other type loads regular ones. Both
            // ask for 20 items of page g(view).
            if(WeShopCommentListView.d(view).actionType == 222)
                commentlistresult = ApiClient.getApprovalComments(WeShopCommentListView.f(view), WeShopCommentListView.d(view).url, WeShopCommentListView.g(view), 20);
            else
                commentlistresult = ApiClient.getComments(WeShopCommentListView.f(view), WeShopCommentListView.d(view).url, WeShopCommentListView.g(view), 20);
            WeShopCommentListView.a(view, commentlistresult);
            if(WeShopCommentListView.t(view).status.success)
            {
                WeShopCommentListView.a(view, WeShopCommentListView.t(view).pageInfo.pageIndex);
                WeShopCommentListView.b(view, WeShopCommentListView.t(view).pageInfo.pageCount);
                // Reaching the page count marks the last page, so page 3 of 3 sets isLastPage.
                if(WeShopCommentListView.g(view) == WeShopCommentListView.h(view))
                    WeShopCommentListView.i(view).isLastPage = true;
                else
                    WeShopCommentListView.i(view).isLastPage = false;
                WeShopCommentListView.u(view);
            } else
            {
                // A non-success status shows the message and clears the loading flag.
                WeShopCommentListView.b(view, false);
                WeShopCommentListView.n(view).post(new CommentListRefreshTask(this));
            }
        }
        catch(Exception exception)
        {
            WeShopCommentListView.b(view, false);
            WeShopCommentListView.n(view).post(new CommentErrorTask(this, exception));
        }
    }

    final WeShopCommentListView view;
}
