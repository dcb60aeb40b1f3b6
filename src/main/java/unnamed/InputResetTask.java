/*
 * Updates the detail page after a comment is posted: the input box is emptied and reset, then the
 * posted comment is placed at the top of the comment preview. When the preview list already has
 * entries, it is edited in place and the existing adapter is notified. When the list is null or
 * empty, a new list and a new CommentAdapter are built. Finally the page switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 重置输入框，并把新条目插到列表最前（最多保留三条）
 *
 */
final class InputResetTask implements Runnable
{

    private CommentPostResult item;

    InputResetTask(DetailCommentSendTask sendTask, CommentPostResult postResult)
    {
        parent = sendTask;
        item = postResult;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.getCommentInput(parent.owner.view).setText("");
        // The soft keyboard is hidden using the input's window token before focus is cleared.
        WeShopDetailPageView.getInputManager(parent.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(parent.owner.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(parent.owner.view).setBackgroundResource(R.drawable.comment_edittext_normal);
        WeShopDetailPageView.getCommentInput(parent.owner.view).clearFocus();
        if(WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments != null && WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.size() > 0)
        {
            if(WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.size() > 0 && WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.size() <= 2)
            {
                WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.add(0, item.comment);
                WeShopDetailPageView.getCommentAdapter(parent.owner.view).notifyDataSetChanged();
            } else
            {
                // With three entries, index 2 is dropped and the new comment is inserted at 0, so
                // the size stays 3; with one or two entries, the insert alone makes two or three.
                WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.remove(2);
                WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.add(0, item.comment);
                WeShopDetailPageView.getCommentAdapter(parent.owner.view).notifyDataSetChanged();
            }
        } else
        {
            // A new list is built because the preview may be null; the empty layout is hidden and
            // the list view shown so that the new comment is visible.
            WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments = new ArrayList();
            WeShopDetailPageView.getCommentListView(parent.owner.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyLayout(parent.owner.view).setVisibility(View.GONE);
            WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments.add(item.comment);
            WeShopDetailPageView.setCommentAdapter(parent.owner.view, new CommentAdapter(parent.owner.view, WeShopDetailPageView.getDetailResult(parent.owner.view).commentInfo.comments));
            WeShopDetailPageView.getCommentListView(parent.owner.view).setAdapter(WeShopDetailPageView.getCommentAdapter(parent.owner.view));
        }
        parent.owner.view.setTab(0);
    }

    private DetailCommentSendTask parent;
}
