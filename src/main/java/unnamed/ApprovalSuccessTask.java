/*
 * Applies a successful approval to the tapped row: it closes the progress dialog, raises the
 * comment's approval count, rewrites that row's count text and toasts the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class ApprovalSuccessTask
    implements Runnable
{

    ApprovalSuccessTask(ApprovalTask approvaltask, LoadResult loadresult)
    {
        parent = approvaltask;
        result = loadresult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        // The count is raised locally, not reloaded, so a comment at 4 shows "<label> 5" in the
        // same format getItemView uses.
        parent.parent.comment.approvalCount = 1 + parent.parent.comment.approvalCount;
        parent.parent.holder.countText.setText((new StringBuilder(String.valueOf(parent.parent.adapter.activity.getResources().getString(R.string.comment_approve)))).append(" ").append(parent.parent.comment.approvalCount).toString());
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }

    private ApprovalTask parent;
    private LoadResult result;
}
