/*
 * Closes the comment list's progress dialog after the approval request in ApprovalTask threw,
 * leaving the count and label unchanged.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class ApprovalErrorTask
    implements Runnable
{

    ApprovalErrorTask(ApprovalTask approvaltask)
    {
        parent = approvaltask;
    }

    @Override
    public final void run()
    {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
    }

    private ApprovalTask parent;
}
