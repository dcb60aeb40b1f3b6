/*
 * Opens the shop's pictures in a new BaseActivity: the intent carries the detail result's pictures
 * under "Pictures" and an ActionItem with actionType 200002 under "ActionItem", and that type is
 * the only field the ActionItem has set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 点击头图
 *
 */
public final class PicturesClickListener implements android.view.View.OnClickListener
{

    public PicturesClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetailResult(view).pictures);
        ActionItem actionitem = new ActionItem();
        actionitem.actionType = 200002;
        intent.putExtra("ActionItem", actionitem);
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }

    private WeShopDetailPageView view;
}
