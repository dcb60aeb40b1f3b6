/*
 * Handles the detail toggle on the product page. When the detail panel is collapsed, it shows the
 * panel, turns the arrow icon and starts the expand animation. Otherwise it opens the
 * picture-and-text detail page, but only while the network is available.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 包含：详情页面的详情切换点击监听器
 */
public final class DetailToggleClickListener implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    // 含参构造函数，WeShopDetailPageView传入
    public DetailToggleClickListener(WeShopDetailPageView target)
    {
        detailView = target;
    }

    // 复写点击处理方法
    @Override
    public final void onClick(View v)
    {
        // 如果详情栏处于收起状态
        if (WeShopDetailPageView.isDetailCollapsed(detailView))
            // 则动画展开详情栏目
        {
            WeShopDetailPageView.getDetailPanel(detailView).setVisibility(View.VISIBLE);
            // 更换展开／收缩按钮图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            {
                // setRotation exists only from API 11 (Honeycomb), so older devices keep the
                // unrotated arrow.
                WeShopDetailPageView.getToggleArrow(detailView).setRotation(180);
            }
            // The animation task receives the panel's current height as a non-negative value and
            // 15 as its second argument.
            new ExpandAnimationTask(detailView).execute(new Integer[] {
                    Math.abs(WeShopDetailPageView.getDetailPanel(detailView).getHeight()), 15});
        } else
        // 否则在网络可用时打开图文详情页面
        {
            boolean isNetworkOn = BitmapUtil
                    .isNetworkAvailable(WeShopDetailPageView.getActivity(detailView));
            if (isNetworkOn)
            {
                // 开启图文详情页面
                String url = WeShopDetailPageView.getDetailAction(detailView).actionParam
                        + "&SkuID="
                        + WeShopDetailPageView.getSkuId(detailView)
                        + "&BuyCount=" + WeShopDetailPageView.getQuantityView(detailView).getQuantity();
                // The URL appends the selected SKU id and the quantity to the detail action's
                // parameter: parameter P with SKU 12 and quantity 2 gives P&SkuID=12&BuyCount=2.
                // With no network the click does nothing.
                ActionItem action = new ActionItem();
                action.actionType = 230;
                action.actionParam = url;
                PlaybackHelper.startAction(
                        WeShopDetailPageView.getActivity(detailView), action, null);
            }
        }
    }
}
