/*
 * Posted to the detail page's handler when a comment submit returns an unsuccessful status. It
 * shows that message through the page view and its activity, reached through the send task's click
 * listener.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 显示提示信息
 *
 */
final class DetailCommentFailedTask implements Runnable
{

    DetailCommentFailedTask(DetailCommentSendTask sendTask, CommentPostResult postResult)
    {
        parent = sendTask;
        item = postResult;
    }

    @Override
    public final void run()
    {
        // Only the result's status message is passed on; no other state changes.
        WeShopDetailPageView.showMessage(parent.owner.view, WeShopDetailPageView.getActivity(parent.owner.view), item.status.message);
    }

    private CommentPostResult item;
    private DetailCommentSendTask parent;
}
