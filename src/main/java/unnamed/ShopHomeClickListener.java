/*
 * Opens a user page for the shop's ownerHpUid by running an ActionItem of actionType 200009 with
 * extraParams "&hpUid=" plus that id. It differs from ProfileClickListener only in reading
 * ownerHpUid instead of managerHpUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 按 hpUid 打开用户页
 *
 */
public final class ShopHomeClickListener implements android.view.View.OnClickListener
{

    public ShopHomeClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200009;
        actionitem.extraParams = (new StringBuilder("&hpUid=")).append(WeShopDetailPageView.getDetailResult(view).shop.ownerHpUid).toString();
        PlaybackHelper.runAction(WeShopDetailPageView.getActivity(view), actionitem, null);
    }

    private WeShopDetailPageView view;
}
