/*
 * Opens a user page for the shop's managerHpUid by running an ActionItem of actionType 200009
 * whose extraParams is "&hpUid=" plus that id, for example "&hpUid=15" for id 15.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 按 hpUid 打开用户页
 *
 */
public final class ProfileClickListener implements android.view.View.OnClickListener
{

    public ProfileClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200009;
        actionitem.extraParams = (new StringBuilder("&hpUid=")).append(WeShopDetailPageView.getDetailResult(view).shop.managerHpUid).toString();
        PlaybackHelper.runAction(WeShopDetailPageView.getActivity(view), actionitem, null);
    }

    private WeShopDetailPageView view;
}
