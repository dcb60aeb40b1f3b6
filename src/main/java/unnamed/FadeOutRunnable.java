/*
 * Runs on the UI thread after the server accepts a deletion and fades the comment's row out over
 * 500 ms, handing the end of the animation to FadeOutListener.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

// 非匿名内部类：删除评论成功
final class FadeOutRunnable implements Runnable
{
    final RemoveItemRunnable parent;

    FadeOutRunnable(RemoveItemRunnable removeTask)
    {
        parent = removeTask;
    }

    @Override
    public final void run()
    {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500);
        animation
                .setAnimationListener(new FadeOutListener(this));
        // getChildAt counts only the rows on screen, so the adapter position is shifted by the
        // first visible one: position 7 with row 5 at the top gives child 2.
        WeShopDetailPageView.getCommentListView(parent.clickListener.adapter.page)
                .getChildAt(
                        parent.clickListener.position
                                - WeShopDetailPageView.getCommentListView(parent.clickListener.adapter.page)
                                        .getFirstVisiblePosition())
                .startAnimation(animation);
    }
}
