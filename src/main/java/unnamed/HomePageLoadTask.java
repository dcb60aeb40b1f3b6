/*
 * Loads a shop home page in the background behind a loading dialog. It then either opens the page
 * in a new BaseActivity or embeds it in a given container. The dialog is shown as soon as the task
 * is constructed and is dismissed at the end of onPostExecute, so construction and execution
 * belong on the UI thread. The mode decides the outcome: 0 starts the activity, 1 starts it for a
 * result, and a negative value adds a bound WeShopPersonalCenterView to the container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.LayoutRelative;
import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

/**
 * 作用：店铺主页加载异步任务
 */
public final class HomePageLoadTask extends AsyncTask
{

    private Context context;
    private ActionItem params;
    /**
     * Set by the background load and read in onPostExecute instead of the passed-in argument; it
     * stays null when the request throws.
     */
    private HomePageData result;
    private Intent intent;
    private InnerItem innerItem;
    private int mode;
    private LoadingDialog dialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    // 含参的构造函数
    public HomePageLoadTask(Context context, ActionItem actionItem, int mode,
            InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        params = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // 加载
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    // 子线程加载
    @Override
    protected final Object doInBackground(Object... params)
    {
        return loadHomePage();
    }

    /**
     * Any exception is printed and the dialog dismissed here; the null result then leads
     * onPostExecute to show the load-failed error.
     */
    private HomePageData loadHomePage()
    {
        try
        {
            result = ApiClient
                    .getHomePage(context, this.params.actionParam, 1, 20);
        } catch (Exception e)
        {
            e.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }

    // 更新结果
    @Override
    protected final void onPostExecute(Object result)
    {
        // 加载数据成功 HomePageData
        if (this.result != null)
        {
            // 返回状态成功
            if (this.result.statusInfo.success)
            {
                // 调整状态
                if (mode >= 0)
                {
                    // 0：直接启动页面，1：启动页面并等待结果
                    intent = new Intent(context,
                            BaseActivity.class);
                    intent.putExtra("HomePage", this.result);
                    intent.putExtra("ActionItem", this.params);
                    intent.putExtra("ZID", this.params.zid);
                    intent.putExtra("ActionID", this.params.actionId);
                    intent.putExtra("SourceID", this.params.sourceId);
                    intent.putExtra("ActionParam", this.params.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    // Without keepHistory the new activity is flagged to stay out of the history
                    // stack; setFlags replaces any flags set before.
                    if (!this.params.keepHistory)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Only modes 0 and 1 start an activity. Mode 1 needs the context to be an
                    // Activity, as the cast shows, and passes request code 60234.
                    if (mode == 0)
                    {
                        context.startActivity(intent);
                    } else if (mode == 1)
                    {
                        ((Activity) context).startActivityForResult(
                                intent,
                                60234);
                    }
                } else
                {
                    // 在父界面内嵌入显示
                    WeShopPersonalCenterView adPersonalCenter = new WeShopPersonalCenterView(
                            context);
                    // For negative modes the context must be a BaseActivity, and the view is added
                    // to the container given at construction with the stored layout parameters.
                    adPersonalCenter.setLayoutParams(layoutParams);
                    adPersonalCenter
                            .bindData(
                                    (BaseActivity) context,
                                    this.params, this.result);
                    container.addView(adPersonalCenter);
                }
            }
            // 返回状态不成功
            else
            {
                PlaybackHelper
                        .showError(
                                (Activity) context,
                                this.result.statusInfo.message,
                                this.result.statusInfo);
            }
        }
        // 加载数据失败
        else
        {
            PlaybackHelper.showError(
                    (Activity) context,
                    context.getString(R.string.load_fail),
                    null);
        }
        // The dialog is dismissed on every path through this method, success or error.
        dialog.dismiss();
        super.onPostExecute(result);
    }

}
