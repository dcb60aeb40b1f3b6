/*
 * Opens a shop page by running an ActionItem of actionType 200010 whose extraParams is "&shopId="
 * plus the detail result's shopId, for example "&shopId=8" for shop 8.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 按店铺ID打开页面
 *
 */
public final class ShopIdClickListener implements android.view.View.OnClickListener
{

    public ShopIdClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200010;
        actionitem.extraParams = (new StringBuilder("&shopId=")).append(WeShopDetailPageView.getDetailResult(view).shop.shopId).toString();
        PlaybackHelper.runAction(WeShopDetailPageView.getActivity(view), actionitem, null);
    }

    private WeShopDetailPageView view;
}
