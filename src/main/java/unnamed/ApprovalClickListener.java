/*
 * Handles a tap on a comment's approve button. With a network it shows the list's progress dialog
 * and starts ApprovalTask on a new thread; without one the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 *赞同评论
 *
 */
final class ApprovalClickListener
    implements android.view.View.OnClickListener
{

    ApprovalClickListener(CommentListAdapter commentlistadapter, CommentItem commentitem, CommentViewHolder commentviewholder)
    {
        adapter = commentlistadapter;
        comment = commentitem;
        holder = commentviewholder;
    }

    @Override
    public final void onClick(View view)
    {
        // With the network, the request runs on a new thread, and each result task it posts
        // dismisses the dialog shown here.
        if(BitmapUtil.checkNetwork(adapter.activity))
        {
            WeShopCommentListView.getProgressDialog(adapter.listView).show();
            (new Thread(new ApprovalTask(this))).start();
        }
    }

    /**
     * Package-private, so whoever holds this listener, such as the ApprovalTask it starts, can
     * reach the row's holder, adapter and comment.
     */
    final CommentViewHolder holder;
    final CommentListAdapter adapter;
    final CommentItem comment;
}
