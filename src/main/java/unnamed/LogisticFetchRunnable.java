/*
 * Reloads logistics information for the selected type's action parameter on a worker thread and
 * posts the response to the page's UI handler for display.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopLogisticView;

// 非匿名内部类：重新获取物流信息
final class LogisticFetchRunnable implements Runnable
{
    final LogisticClickListener parent;

    LogisticFetchRunnable(LogisticClickListener listener)
    {
        parent = listener;
    }

    /** 子线程获取物流信息 */
    @Override
    public final void run()
    {
        LogisticResponse response;
        try
        {
            response = ApiClient.getLogistics(
                    WeShopLogisticView.getActivity(parent.view),
                    parent.type.actionParam);
            // The loading dialog is dismissed on both outcomes; a failed request is only logged,
            // so no refresh is posted and the page shows no error.
            WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
            // 更新UI放入主界面
            WeShopLogisticView.getUiHandler(parent.view).post(
                    new LogisticRefreshTask(
                            this, response));
        } catch (Exception e)
        {
            WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
            e.printStackTrace();
        }
    }
}
