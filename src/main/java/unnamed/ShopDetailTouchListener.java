package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ShopDetailTouchListener implements TouchEventListener
{

    public ShopDetailTouchListener(WeShopDetailPageView weshopdetailpageview)
    {
        view = weshopdetailpageview;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionevent)
    {
        WeShopDetailPageView.b(view).onTouchContent();
        // The sliding layout accepts touches only when e(view) is false or position 0 of f(view)
        // is selected. Any other selection locks it.
        if(!WeShopDetailPageView.e(view) || WeShopDetailPageView.f(view).getSelectedItemPosition() == 0)
        {
            WeShopDetailPageView.b(view).slidingLayout.setTouchable(true);
            return;
        } else
        {
            WeShopDetailPageView.b(view).slidingLayout.setTouchable(false);
            return;
        }
    }

    private WeShopDetailPageView view;
}
