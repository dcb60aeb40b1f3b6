/*
 * Opens the author's page when a comment avatar is tapped, by running an ActionItem with
 * actionType 200009 and the author's hpUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

/**
 * 点击头像
 *
 */
final class AuthorClickListener
    implements android.view.View.OnClickListener
{

    AuthorClickListener(CommentListAdapter commentlistadapter, CommentItem commentitem)
    {
        adapter = commentlistadapter;
        comment = commentitem;
    }

    @Override
    public final void onClick(View view)
    {
        // The tap does nothing when hpUid is 0 or negative, or when the list was opened with
        // actionType 222.
        if(comment.hpUid > 0L && WeShopCommentListView.getAction(adapter.listView).actionType != 222)
        {
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = 200009;
            // For hpUid 77 this gives "&hpUid=77".
            actionitem.extraParams = (new StringBuilder("&hpUid=")).append(comment.hpUid).toString();
            PlaybackHelper.runAction(adapter.activity, actionitem, null);
        }
    }

    private CommentListAdapter adapter;
    private CommentItem comment;
}
