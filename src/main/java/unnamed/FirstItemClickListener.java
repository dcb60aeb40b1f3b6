/*
 * Runs the action of menu item 0 from the loaded detail result through PlaybackHelper with the
 * page's activity, so the detail result must hold at least one menu item.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 执行第一个菜单项的动作
 *
 */
public final class FirstItemClickListener implements android.view.View.OnClickListener
{

    public FirstItemClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        PlaybackHelper.runAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetailResult(view).menuItems.get(0).action, null);
    }

    private WeShopDetailPageView view;
}
