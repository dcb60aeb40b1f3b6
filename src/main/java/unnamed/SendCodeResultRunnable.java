/*
 * Runs on the UI thread when sending the login code fails and shows the server's status message
 * through the login page; the countdown is left running.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopLoginView;

// 非匿名内部类：发送验证码返回结果
final class SendCodeResultRunnable implements Runnable
{
    private LoadResult result;
    private SendCodeRunnable parent;

    SendCodeResultRunnable(SendCodeRunnable sendCodeRunnable, LoadResult loadResult)
    {
        parent = sendCodeRunnable;
        result = loadResult;
    }

    @Override
    public final void run()
    {
        WeShopLoginView.showMessage(parent.parent.loginView,
                WeShopLoginView.getActivity(parent.parent.loginView),
                result.message);
    }
}
