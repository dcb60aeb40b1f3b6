/*
 * Finishes a comment deletion once the row's fade-out ends. The comment leaves the shared list and
 * the list view is refreshed. If the list is now empty, the comment area is swapped for the
 * empty-state view with a no-comment message.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

// 非匿名内部类FadeOutListener：删除评论结束
final class FadeOutListener implements Animation.AnimationListener
{
    private FadeOutRunnable parent;

    FadeOutListener(FadeOutRunnable runnable)
    {
        parent = runnable;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // The item is removed only now, after the animation, so the fading row keeps its data
        // until it disappears; ArrayList.remove(Object) takes out the first element equal to the
        // item.
        parent.parent.clickListener.adapter.items
                .remove(parent.parent.clickListener.item);
        WeShopDetailPageView.getCommentAdapter(parent.parent.clickListener.adapter.page)
                .notifyDataSetChanged();
        if (parent.parent.clickListener.adapter.items.size() <= 0)
        {
            WeShopDetailPageView.getCommentListLayout(parent.parent.clickListener.adapter.page).setVisibility(
                    View.GONE);
            WeShopDetailPageView.getEmptyLayout(parent.parent.clickListener.adapter.page)
                    .setVisibility(View.VISIBLE);
            WeShopDetailPageView.getEmptyTextView(parent.parent.clickListener.adapter.page)
                    .setText(R.string.nocomment);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
}
