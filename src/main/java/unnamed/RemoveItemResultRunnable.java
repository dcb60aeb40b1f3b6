/*
 * Runs on the UI thread when the server refuses a comment deletion and shows the server's message
 * through the detail page; the comment stays in the list.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

// 非匿名内部类：删除评论结果
final class RemoveItemResultRunnable implements Runnable
{
    private LoadResult result;
    private RemoveItemRunnable parent;

    RemoveItemResultRunnable(RemoveItemRunnable removeTask, LoadResult loadResult)
    {
        parent = removeTask;
        result = loadResult;
    }

    @Override
    public final void run()
    {
        WeShopDetailPageView.showMessage(parent.clickListener.adapter.page,
                WeShopDetailPageView.getActivity(parent.clickListener.adapter.page),
                result.message);
    }
}
