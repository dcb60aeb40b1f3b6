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
        // When v(view) is true, the list is emptied first so the new page replaces the old rows
        // instead of extending them.
        if(WeShopCommentListView.v(view))
            WeShopCommentListView.j(view).clear();
        if(WeShopCommentListView.t(view).comments.size() > 0)
        {
            CommentItem commentitem;
            for(Iterator iterator = WeShopCommentListView.t(view).comments.iterator(); iterator.hasNext(); WeShopCommentListView.j(view).add(commentitem))
                commentitem = (CommentItem)iterator.next();

            // After page 1 the existing adapter is notified. Page 1 builds a new adapter over the
            // same list j(view).
            if(WeShopCommentListView.g(view) > 1)
                WeShopCommentListView.k(view).notifyDataSetChanged();
            else
            {
                WeShopCommentListView.a(view, new CommentListAdapter(view, WeShopCommentListView.f(view), WeShopCommentListView.w(view), WeShopCommentListView.j(view)));
                WeShopCommentListView.i(view).setAdapter(WeShopCommentListView.k(view));
            }
        }
        // The loading flag is cleared even when the page returned no comments.
        WeShopCommentListView.b(view, false);
    }

    private WeShopCommentListView view;
}
