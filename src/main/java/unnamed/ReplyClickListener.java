/*
 * Starts a reply to a comment: the input is highlighted, focused and pre-filled with "@nickname:",
 * the keyboard is shown, and the list view records which user and which comment are being
 * answered.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 *回复评论
 *
 */
final class ReplyClickListener
    implements android.view.View.OnClickListener
{

    ReplyClickListener(CommentListAdapter commentlistadapter, CommentItem commentitem, int i)
    {
        adapter = commentlistadapter;
        comment = commentitem;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        WeShopCommentListView.getCommentInput(adapter.listView).setBackgroundResource(R.drawable.comment_edittext_shape);
        WeShopCommentListView.getCommentInput(adapter.listView).requestFocus();
        WeShopCommentListView.setReplyPrefix(adapter.listView, (new StringBuilder("@")).append(comment.nickName).append(":").toString());
        WeShopCommentListView.getCommentInput(adapter.listView).setText(WeShopCommentListView.getReplyPrefix(adapter.listView));
        // The cursor goes after the colon: for nickname "Amy" the prefix "@Amy:" has length 5, and
        // the selection is 5.
        WeShopCommentListView.getCommentInput(adapter.listView).setSelection(2 + comment.nickName.length());
        ((InputMethodManager)WeShopCommentListView.getCommentInput(adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(adapter.listView), 0);
        // The reply ids are read by the position captured at bind time, so they name whichever
        // comment sits at that index in adapter.comments now.
        WeShopCommentListView.setReplyUserId(adapter.listView, ((CommentItem)adapter.comments.get(position)).userId);
        WeShopCommentListView.setReplyCommentId(adapter.listView, ((CommentItem)adapter.comments.get(position)).commentId);
    }

    private CommentListAdapter adapter;
    private CommentItem comment;
    private int position;
}
