/*
 * Performs the phone login on a worker thread. It builds the login request from the phone and code
 * fields, parses the reply as a LoginResponse, and posts either the success or the failure
 * runnable to the page's UI handler. On success the returned user is stored in MyApplication
 * before the success runnable is posted, so the user is already set when that runnable closes the
 * page.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.view.WeShopLoginView;

import java.net.URLEncoder;

// 非匿名内部类：登录操作
final class LoginRunnable implements Runnable
{
    /**
     * Gives access to the login view; both result runnables reach the page through
     * parent.loginView.
     */
    final PhoneLoginClickListener parent;

    LoginRunnable(PhoneLoginClickListener listener)
    {
        parent = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(parent.loginView);

            String phone = WeShopLoginView.getPhoneInput(parent.loginView).getText()
                    .toString();
            String password = WeShopLoginView.getCodeInput(parent.loginView)
                    .getText().toString();
            // Phone and code are read on the worker thread and sent, URL-encoded, as query parameters.
            String url = UrlConfig
                    .getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLoginByPhone."
                    + UrlConfig.pageExtension + "?phone=" + URLEncoder.encode(phone)
                    + "&code=" + URLEncoder.encode(password)
                    + UrlConfig.getCommonParams(activity);
            // 获取下载结果
            LoginResponse response = new LoginResponse(HttpClient.request(
                    activity, url, 0,
                    true, false));
            // Only statusInfo.success decides the branch; both result runnables show the server's
            // message.
            if (response.statusInfo.success)
            {
                MyApplication.currentUser = response.user;
                WeShopLoginView.getUiHandler(parent.loginView).post(
                        new LoginSuccessRunnable(
                                this, response));
            } else
            {
                WeShopLoginView.getUiHandler(parent.loginView).post(
                        new LoginFailureRunnable(
                                this, response));
            }
        } catch (final Exception e)
        {
            // An exception shows its message, as a failed login shows the server's.
            e.printStackTrace();
            WeShopLoginView.getUiHandler(parent.loginView).post(new Runnable()
            {
                @Override
                public void run()
                {
                    Toast.makeText(WeShopLoginView.getActivity(parent.loginView),
                            e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
