/*
 * Posted to the UI handler after a successful delete. It fades the deleted comment's row from
 * fully opaque to fully transparent, and FadeOutAnimationListener acts when the animation ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class CommentFadeOutTask implements Runnable
{

    CommentFadeOutTask(CommentDeleteTask deleteTask)
    {
        parent = deleteTask;
    }

    @Override
    public final void run()
    {
        // Alpha 1.0 is fully opaque and 0.0 fully transparent, so the row fades out completely.
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        // Fades over 500 ms. The row is removed from the list only when the animation ends.
        alphaanimation.setDuration(500L);
        alphaanimation.setAnimationListener(new FadeOutAnimationListener(this));
        // ListView children are counted from the first visible row: position 7 with first visible
        // 5 is child 2.
        WeShopCommentListView.getListView(parent.parent.adapter.listView).getChildAt(parent.parent.position - WeShopCommentListView.getListView(parent.parent.adapter.listView).getFirstVisiblePosition()).startAnimation(alphaanimation);
    }

    /**
     * Gives the animation listener a path back to the click listener's adapter and position.
     */
    final CommentDeleteTask parent;
}
