/*
 * Dialog button handler that runs an order's second action once the user confirms it. It adds the
 * first goods entry's item id and order id to the second action's parameters, and the user id to
 * the first action's, each only if the name is missing. It then marks the second action confirmed
 * and plays it in the order view's container.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.WeShopMyOrderView;

final class OrderItemDialogListener implements DialogInterface.OnClickListener {
    private OrderSecondActionClickListener holder;

    OrderItemDialogListener(OrderSecondActionClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Add the missing order parameters before running the action
        if (this.holder.orderGroup.actions.get(1).actionParam.indexOf("itemid") < 0) {
            ActionItem actionItem = this.holder.orderGroup.actions.get(1);
            // indexOf is a plain substring check, so "itemid" anywhere in the string, even inside
            // a value, counts as present.
            actionItem.actionParam = actionItem.actionParam + "&itemid=" + this.holder.orderGroup.goods.get(0).itemId;
        }
        if (this.holder.orderGroup.actions.get(1).actionParam.indexOf("OID") < 0) {
            ActionItem actionItem = this.holder.orderGroup.actions.get(1);
            actionItem.actionParam = actionItem.actionParam + "&OID=" + this.holder.orderGroup.goods.get(0).orderId;
        }
        if (this.holder.orderGroup.actions.get(0).actionParam.indexOf("toUID") < 0) {
            ActionItem actionItem = this.holder.orderGroup.actions.get(0);
            actionItem.actionParam = actionItem.actionParam + "&toUID=" + this.holder.orderGroup.userId;
        }
        this.holder.orderGroup.actions.get(1).confirmed = true;
        PlaybackHelper.play(this.holder.adapter.activity, this.holder.orderGroup.actions.get(1), WeShopMyOrderView.getContainer(this.holder.adapter.orderView), null, null);
    }
}
