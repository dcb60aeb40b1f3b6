/*
 * Sends one approval request for the tapped comment and routes the outcome to a follow-up task
 * posted through the list's UI handler. A status with success posts ApprovalSuccessTask, any other
 * status posts ApprovalFailTask, and any exception posts ApprovalErrorTask; all three close the
 * progress dialog.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * 提交赞同请求
 */
final class ApprovalTask
    implements Runnable
{

    ApprovalTask(ApprovalClickListener clickListener)
    {
        parent = clickListener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity baseactivity = parent.adapter.activity;
            long l = parent.comment.commentId;
            // For commentId 42 the URL is the base URL, then "/weshop/item/WsCommentApproval.",
            // the extension, "?commentId=42" and the common parameters.
            String s = (new StringBuilder(String.valueOf(UrlConfig.getBaseUrl(baseactivity, "")))).append("/weshop/item/WsCommentApproval.").append(UrlConfig.extension).append("?commentId=").append(l).append(UrlConfig.getCommonParams(baseactivity)).toString();
            LoadResult loadresult = new LoadResult(HttpClient.request(baseactivity, s, 0, true, false).getObject("StatusInfo"));
            if(loadresult.success)
                WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ApprovalSuccessTask(this, loadresult));
            else
                WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ApprovalFailTask(this, loadresult));
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
            WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ApprovalErrorTask(this));
        }
    }

    /**
     * The follow-up tasks read this as parent.parent to reach the adapter, the comment and the
     * holder.
     */
    final ApprovalClickListener parent;
}
