/*
 * Links a cart row's coupon button to the coupon dialog for its shop group. Because the maps are
 * read at click time, a group missing from either map passes null to showCouponDialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

/**
 * Opens the coupon dialog for the item's group. The group's item info and coupon lists are read
 * from the owner's maps at click time.
 */
final class CartCouponClickListener implements View.OnClickListener
{

    private OrderCartAdapter adapter;

    private CartItem item;

    CartCouponClickListener(OrderCartAdapter adapter, CartItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v)
    {
        // Both lookups use the same group id, so the dialog always gets matching item info and
        // coupons.
        WeShopOrderCartView.showCouponDialog(adapter.owner, this.item.groupId,
                adapter.owner.itemInfoMap.get(this.item.groupId), adapter.owner.couponMap.get(this.item.groupId));
    }
}
