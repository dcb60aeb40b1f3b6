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
        WeShopDetailPageView.getActivity(view).onTouchContent();
        // The sliding layout accepts touches only when isTouched(view) is false or position 0 of getGallery(view)
        // is selected. Any other selection locks it.
        if(!WeShopDetailPageView.isTouched(view) || WeShopDetailPageView.getGallery(view).getSelectedItemPosition() == 0)
        {
            WeShopDetailPageView.getActivity(view).slidingLayout.setTouchable(true);
            return;
        } else
        {
            WeShopDetailPageView.getActivity(view).slidingLayout.setTouchable(false);
            return;
        }
    }

    private WeShopDetailPageView view;
}
