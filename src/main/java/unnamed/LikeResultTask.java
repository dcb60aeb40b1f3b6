package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * Shows the failure message returned by the delete request.
 */
final class LikeResultTask implements Runnable
{

    LikeResultTask(LikeTask likeitem, LoadResult loadresult)
    {
        parent = likeitem;
        result = loadresult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.showError(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
    }

    private LoadResult result;
    private LikeTask parent;
}
