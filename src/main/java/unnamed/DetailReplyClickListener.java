/*
 * Reply handler on a detail comment row. It readies the page's comment input for a reply and
 * stores the prefix that DetailCommentSendTask later looks for. It also records that comment's
 * author and comment ids on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

// 非匿名内部类：回复某评论被点击
final class DetailReplyClickListener implements View.OnClickListener
{
    private CommentItem item;
    private CommentAdapter adapter;
    /**
     * The row's index in the adapter. At click time it is used to read the ids from adapter.items.
     */
    private int position;

    DetailReplyClickListener(CommentAdapter commentAdapter, CommentItem commentItem,
            int itemPosition)
    {
        adapter = commentAdapter;
        item = commentItem;
        position = itemPosition;
    }

    @Override
    public final void onClick(View v)
    {
        // The input is restyled and focused before the prefix is set, so the reply starts in the
        // comment box.
        WeShopDetailPageView.getCommentInput(adapter.page).setBackgroundResource(
                R.drawable.comment_edittext_shape);
        WeShopDetailPageView.getCommentInput(adapter.page).requestFocus();
        // The prefix is stored on the page as well as typed into the input, so the send task can
        // later test whether it is still in the text.
        WeShopDetailPageView.setReplyPrefix(adapter.page,
                "@" + item.userName + ":");
        // The text becomes exactly the prefix. The selection of userName length plus 2 counts the
        // @ and the colon: a 4-character name gives a 6-character prefix, and the cursor lands at
        // 6.
        WeShopDetailPageView.getCommentInput(adapter.page).setText(
                WeShopDetailPageView.getReplyPrefix(adapter.page));
        // 将光标移到回复前缀之后
        WeShopDetailPageView.getCommentInput(adapter.page).setSelection(
                item.userName.length() + 2);
        // showSoftInput is given the same input view that was focused above.
        InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getCommentInput(
                adapter.page).getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(
                WeShopDetailPageView.getCommentInput(adapter.page), 0);
        // Target ids are read again from items at the stored position, not from the captured item.
        WeShopDetailPageView.setReplyTargetId(adapter.page,
                ((CommentItem) adapter.items
                        .get(position)).authorId);
        WeShopDetailPageView.setReplyCommentId(adapter.page,
                ((CommentItem) adapter.items
                        .get(position)).commentId);
    }
}
