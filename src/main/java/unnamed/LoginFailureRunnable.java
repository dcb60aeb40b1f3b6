/*
 * Posted to the login page's UI handler when the server rejects a login; it shows the server's
 * status message as a short toast and leaves the page open.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopLoginView;

// 非匿名内部类：登录失败
final class LoginFailureRunnable implements Runnable
{
    private LoginRunnable parent;
    private LoginResponse response;

    LoginFailureRunnable(LoginRunnable loginRunnable,
            LoginResponse loginResponse)
    {
        parent = loginRunnable;
        response = loginResponse;
    }

    @Override
    public final void run()
    {
        Toast.makeText(WeShopLoginView.getActivity(parent.parent.loginView),
                response.statusInfo.message,
                Toast.LENGTH_SHORT).show();
    }
}
