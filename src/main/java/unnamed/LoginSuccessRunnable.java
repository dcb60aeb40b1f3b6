/*
 * Runs on the UI thread after a successful login: it shows the server's message as a short toast
 * and then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopLoginView;

// 非匿名内部类：登录成功
final class LoginSuccessRunnable implements Runnable
{
    private LoginRunnable parent;
    private LoginResponse response;

    LoginSuccessRunnable(LoginRunnable loginRunnable,
            LoginResponse loginResponse)
    {
        parent = loginRunnable;
        response = loginResponse;
    }

    @Override
    public final void run()
    {
        // 提示登录结果
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView),
                response.statusInfo.message,
                Toast.LENGTH_SHORT).show();
        // 关闭当前页面
        WeShopLoginView.getActivity(parent.parent.loginView).finish();
    }
}
