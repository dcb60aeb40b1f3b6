/*
 * Opens the first login-page link by starting an action built from the source id held in
 * MyApplication, or shows a load-failed toast when that id is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopLoginView;

/**
 * 包含：登录页面第一个链接点击监听器
 */
public final class FirstLinkClickListener implements View.OnClickListener
{
    private WeShopLoginView loginView;

    // 含参构造函数，WeShopLoginView传入
    public FirstLinkClickListener(WeShopLoginView view)
    {
        loginView = view;
    }

    /** 复写点击处理方法 */
    @Override
    public final void onClick(View view)
    {
        // 地址为空时提示获取信息失败
        if (MyApplication.firstLinkSourceId != null
                && !MyApplication.firstLinkSourceId.equals(""))
        {
            // The action always carries id 20 and type 10 with the stored source id; the second
            // link's listener builds the same action from its own id.
            ActionItem params = new ActionItem();
            params.actionId = 20;
            params.actionType = 10;
            params.sourceId = MyApplication.firstLinkSourceId;
            PlaybackHelper.startAction(
                    WeShopLoginView.getActivity(loginView), params, null);
        } else
        {
            Toast.makeText(
                    WeShopLoginView.getActivity(loginView),
                    WeShopLoginView.getActivity(loginView)
                            .getResources()
                            .getString(
                                    R.string.getinfofailed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
