/*
 * Click handler that performs its stored ActionItem through PlaybackHelper with the page's
 * activity and null, in the same way as the primary handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderDetailPage;

public final class OrderDetailSecondaryClickListener implements View.OnClickListener {
    private WeShopOrderDetailPage page;

    private ActionItem item;

    public OrderDetailSecondaryClickListener(WeShopOrderDetailPage page, ActionItem item) {
        this.page = page;
        this.item = item;
    }

    public final void onClick(View view) {
        PlaybackHelper.perform(WeShopOrderDetailPage.getActivity(this.page), this.item, null);
    }
}
