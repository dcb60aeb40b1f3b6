/*
 * Asks the server to delete the clicked comment by its id and reports back only through the page's
 * UI handler. A refused delete posts a runnable that shows the server's message. An accepted one
 * posts the fade-out, and the end of that animation removes the comment from the adapter's list.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

// 非匿名内部类：删除评论被点击
final class RemoveItemRunnable implements Runnable
{
    /**
     * Supplies the adapter, the comment item and its list position, which the posted runnables
     * read through this field.
     */
    final RemoveClickListener clickListener;
    
    // 构造函数
    RemoveItemRunnable(RemoveClickListener mClickListener)
    {
        clickListener = mClickListener;
    }

    // 线程运行方法
    @Override
    public final void run()
    {
        try
        {
            LoadResult result = ApiClient
                    .deleteComment(WeShopDetailPageView.getActivity(clickListener.adapter.page),
                                    clickListener.item.commentId);
            if (!result.success)
            {
                WeShopDetailPageView.getUiHandler(clickListener.adapter.page).post(new RemoveItemResultRunnable(this,
                                        result));
            } else
            {
                WeShopDetailPageView.getUiHandler(clickListener.adapter.page).post(new FadeOutRunnable(this));

            }
        } catch (final Exception e)
        {
            // An exception shows its message, and the comment stays.
            e.printStackTrace();
            WeShopDetailPageView.getUiHandler(clickListener.adapter.page).post(new Runnable()
            {
                public void run()
                {
                    Toast.makeText(WeShopDetailPageView.getActivity(clickListener.adapter.page), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
