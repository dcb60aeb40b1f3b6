/*
 * Click listener for the detail page's comments tab. It keeps the page view given at construction
 * and calls setTab on it when clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 包含：详情页面的tab监听器
 */
public final class CommentsTabClickListener implements View.OnClickListener
{
    private WeShopDetailPageView pageView;

    // 含参构造函数，WeShopDetailPageView传入
    public CommentsTabClickListener(WeShopDetailPageView target)
    {
        pageView = target;
    }

    // 复写点击操作
    @Override
    public final void onClick(View v)
    {
        // Any click always selects tab 0, whichever view was clicked.
        pageView.setTab(0);
    }
}
