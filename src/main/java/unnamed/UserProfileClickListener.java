/*
 * Opens the profile page of a comment's author when the avatar is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

// 非匿名内部类：用户头像（显示用户详情）
final class UserProfileClickListener implements View.OnClickListener
{

    private CommentItem item;
    private CommentAdapter adapter;

    UserProfileClickListener(CommentAdapter commentAdapter, CommentItem commentItem)
    {
        adapter = commentAdapter;
        item = commentItem;
    }

    @Override
    public final void onClick(View v)
    {
        // Only a positive homepage uid starts the action; a uid of 0 or below makes the click do
        // nothing. A uid of 42 gives the parameter &hpUid=42.
        if (item.homepageUid > 0)
        {
            ActionItem params = new ActionItem();
            params.actionType = 200009;
            params.actionParam = "&hpUid=" + item.homepageUid;
            PlaybackHelper.startAction(WeShopDetailPageView.getActivity(adapter.page),
                            params, null);
        }
    }
}
