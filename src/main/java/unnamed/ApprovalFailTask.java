/*
 * Handles an approval request whose status reports failure: it closes the comment list's progress
 * dialog and shows the server's status message in a short toast, leaving the approval count
 * unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class ApprovalFailTask
    implements Runnable
{

    ApprovalFailTask(ApprovalTask approvaltask, LoadResult loadresult)
    {
        parent = approvaltask;
        result = loadresult;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }

    private ApprovalTask parent;
    private LoadResult result;
}
