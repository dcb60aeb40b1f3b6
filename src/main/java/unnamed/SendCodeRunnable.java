/*
 * Sends the login-code request for the entered phone number on a worker thread and reports back
 * only failures. The reply's StatusInfo object is read into a LoadResult. A refused request posts
 * a runnable that shows the server's message. Success posts nothing; the countdown started
 * alongside the request is the only visible sign.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopLoginView;

import java.net.URLEncoder;

// 非匿名内部类：发送验证码
final class SendCodeRunnable implements Runnable
{
    final SendCodeClickListener parent;

    SendCodeRunnable(SendCodeClickListener listener)
    {
        parent = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopLoginView.getActivity(parent.loginView);
            // 获取手机号
            String phone = WeShopLoginView.getPhoneInput(parent.loginView).getText()
                    .toString();
            // The phone number is URL-encoded into the query, and the common parameters are
            // appended after it.
            String url = UrlConfig.getBaseUrl(
                            activity,
                            "")
                    + "/weshop/login/WsUserLoginSendPhoneCode."
                    + UrlConfig.pageExtension + "?phone="
                    + URLEncoder.encode(phone) + UrlConfig.getCommonParams(activity);
            // 获取下载结果
            LoadResult result = new LoadResult(HttpClient.request(
                    activity, url, 0,
                    true, false).getJson("StatusInfo"));
            if (!result.success)
            {
                WeShopLoginView.getUiHandler(parent.loginView).post(
                        new SendCodeResultRunnable(this, result));
            }
        } catch (final Exception e)
        {
            // An exception shows its message; the button stays in countdown.
            e.printStackTrace();
            WeShopLoginView.getUiHandler(parent.loginView).post(new Runnable()
            {
                @Override
                public void run()
                {
                    WeShopLoginView.showMessage(parent.loginView,
                            WeShopLoginView.getActivity(parent.loginView),
                            e.getMessage());
                }
            });
        }
    }
}
