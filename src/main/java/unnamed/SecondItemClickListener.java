/*
 * Runs the action of the menu item at index 1 from the loaded detail result through
 * PlaybackHelper, so the detail result must hold at least two menu items.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 执行第二个菜单项的动作
 *
 */
public final class SecondItemClickListener implements android.view.View.OnClickListener
{

    public SecondItemClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        PlaybackHelper.runAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetailResult(view).menuItems.get(1).action, null);
    }

    private WeShopDetailPageView view;
}
