/*
 * Does the same as ContactClickListener: when BitmapUtil.checkNetwork returns true for the page's
 * activity, the shop's contactAction is run through PlaybackHelper, and a false result makes the
 * tap do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

/**
 * 检查通过后执行店铺的联系动作
 *
 */
public final class MobileClickListener implements android.view.View.OnClickListener
{

    public MobileClickListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onClick(View view1)
    {
        if(BitmapUtil.checkNetwork(WeShopDetailPageView.getActivity(view)))
            PlaybackHelper.runAction(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getDetailResult(view).shop.contactAction, null);
    }

    private WeShopDetailPageView view;
}
