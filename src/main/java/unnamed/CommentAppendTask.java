package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * 添加评论
 *
 */
public final class CommentAppendTask implements Runnable
{

    public CommentAppendTask(WeShopCommentListView weshopcommentlistview)
    {
        view = weshopcommentlistview;
    }

    @Override
    public final void run()
    {
        // When isFirstPage(view) is true, the list is emptied first so the new page replaces the old rows
        // instead of extending them.
        if(WeShopCommentListView.isFirstPage(view))
            WeShopCommentListView.getComments(view).clear();
        if(WeShopCommentListView.getLastResult(view).comments.size() > 0)
        {
            CommentItem commentitem;
            for(Iterator iterator = WeShopCommentListView.getLastResult(view).comments.iterator(); iterator.hasNext(); WeShopCommentListView.getComments(view).add(commentitem))
                commentitem = (CommentItem)iterator.next();

            // After page 1 the existing adapter is notified. Page 1 builds a new adapter over the
            // same list getComments(view).
            if(WeShopCommentListView.getPageIndex(view) > 1)
                WeShopCommentListView.getCommentAdapter(view).notifyDataSetChanged();
            else
            {
                WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.newAdapterConfig(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getCommentAdapter(view));
            }
        }
        // The loading flag is cleared even when the page returned no comments.
        WeShopCommentListView.setLoading(view, false);
    }

    private WeShopCommentListView view;
}
