package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopLoginView;

/**
 * 包含：发送登录验证码点击监听器
 */
public final class SendCodeClickListener implements View.OnClickListener
{
    final WeShopLoginView loginView;

    // 含参构造函数，WeShopLoginView传入
    public SendCodeClickListener(WeShopLoginView view)
    {
        loginView = view;
    }

    @Override
    public final void onClick(View view)
    {
        // 手机号内容验证
        if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0)
        {
            Toast.makeText(WeShopLoginView.getActivity(loginView),
                    R.string.please_input_phonenum, Toast.LENGTH_LONG).show();
        }
        // 长度验证
        else if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11)
        {
            Toast.makeText(WeShopLoginView.getActivity(loginView),
                    R.string.please_input_correct_phonenum, Toast.LENGTH_LONG)
                    .show();
        }
        // 发送验证码
        else
        {
            // The countdown starts together with the send, whatever the send result, on a thread
            // of its own so that it holds up no other task. The request runs off the UI thread.
            new Thread(new SendCodeRunnable(this)).start();
            new CountdownTask(loginView)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] {60});
        }
    }
}
