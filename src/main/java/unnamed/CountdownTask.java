/*
 * Runs the resend-code countdown on the login page. The button is disabled before the background
 * loop starts, and its text shows the seconds left on each progress update. When the loop ends,
 * the button is enabled again and its text reset.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopLoginView;

/**
 * 包含：发送登录验证码按钮倒计时异步任务
 */
public final class CountdownTask extends AsyncTask
{
    private WeShopLoginView view;

    // 含参构造函数，WeShopLoginView传入
    CountdownTask(WeShopLoginView v)
    {
        view = v;
    }

    // 子线程，发送验证码进行倒计时
    @Override
    protected final Object doInBackground(Object[] params)
    {
        // params[0] is the starting number of seconds; the send-code click listener passes 60.
        return countdown((Integer[]) params);
    }

    /** 验证按钮相关更新UI，复写UI中执行的方法 */
    // 设置其不可用
    @Override
    protected final void onPreExecute()
    {
        WeShopLoginView.getCodeButton(view).setEnabled(false);
    }

    // 频繁更新UI
    @Override
    protected final void onProgressUpdate(Object[] values)
    {
        Integer[] times = (Integer[]) values;
        // The '#' in the string resource is replaced by the current count.
        WeShopLoginView.getCodeButton(view).setText(
                WeShopLoginView.getActivity(view).getString(
                        R.string.getcode_later).replace("#",
                        String.valueOf(times[0])));
    }

    // 结束后更新UI
    @Override
    protected final void onPostExecute(Object result)
    {
        WeShopLoginView.getCodeButton(view).setEnabled(true);
        WeShopLoginView.getCodeButton(view).setText(R.string.getcode);
    }

    private Void countdown(Integer... seconds)
    {
        int time = seconds[0];
        // The loop counts down to 0 inclusive, so a start of 60 publishes 61 values (60 down to 0)
        // and takes about 61 seconds before onPostExecute runs. An interrupted sleep is only
        // logged and the count still goes down.
        while (time >= 0)
        {
            // 发布更新
            publishProgress(new Integer[] {time});
            try
            {
                // 休息一秒钟,进行倒计时
                Thread.sleep(1000);
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            time--;
        }
        return null;
    }
}
