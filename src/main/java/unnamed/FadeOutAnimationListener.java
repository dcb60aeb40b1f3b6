/*
 * Finishes a comment deletion once its fade-out animation ends: the comment is removed from the
 * list view's shared comment list and the adapter is told to redraw.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

final class FadeOutAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    FadeOutAnimationListener(CommentFadeOutTask fadeOutTask)
    {
        task = fadeOutTask;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Removal waits for onAnimationEnd so the row stays in place while it fades.
        WeShopCommentListView.getComments(task.parent.parent.adapter.listView).remove(task.parent.parent.comment);
        WeShopCommentListView.getCommentAdapter(task.parent.parent.adapter.listView).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    private CommentFadeOutTask task;
}
