/*
 * Runs on the UI thread with a parsed freight reply and applies it to the cart. On success it
 * writes each matching quote into the first item of the cart group with the same groupId and
 * refreshes the list adapter. It then recomputes the freight sum and shows goods total minus
 * discount plus freight in the total view. On a failed status it only shows the reply's message.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

final class CartFreightUpdateRunnable implements Runnable {
    private CartFreightLoadRunnable task;
    private FreightResult result;

    CartFreightUpdateRunnable(CartFreightLoadRunnable task, FreightResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        if (result.status.success) {
            for (int i = 0; i < task.listener.cartView.cartGroups.size(); i++) {
                // The first item of each group carries the freight text. Its groupId is
                // matched against the quote's groupId.
                CartItemInfo cartItemInfo = task.listener.cartView.cartGroups.get(i).get(0);
                for (int j = 0; j < result.items.size(); j++) {
                    if (cartItemInfo.groupId == result.items.get(j).groupId) {
                        // States -1 and 0 show the localized freight label as code and the quote
                        // title as name. State 1 shows the title as code and the formatted price
                        // as name. Any other state leaves the item unchanged.
                        switch (result.items.get(j).quote.state) {
                            case -1:
                            case 0:
                                cartItemInfo.code = WeShopOrderCartView.getActivity(task.listener.cartView).getResources().getString(R.string.freight_label);
                                cartItemInfo.name = result.items.get(j).quote.title;
                                break;
                            case 1:
                                cartItemInfo.code = result.items.get(j).quote.title;
                                cartItemInfo.name = result.items.get(j).quote.price.format();
                                break;
                        }
                    }
                }
            }
            WeShopOrderCartView.getCartAdapter(task.listener.cartView).notifyDataSetChanged();
            // The freight is the sum of the quotes with a state above 0 and a non-empty price.
            WeShopOrderCartView.setFreight(task.listener.cartView, 0);
            for (int i = 0; i < result.items.size(); i++) {
                FreightQuote freightQuote = result.items.get(i).quote;
                if (freightQuote.state > 0 && freightQuote.price != null && freightQuote.price.value != null && !freightQuote.price.value.equals("")) {
                    WeShopOrderCartView.setFreight(task.listener.cartView, WeShopOrderCartView.getFreight(task.listener.cartView) + Double.parseDouble(freightQuote.price.value));
                }
            }
            // Example: goods 100.00, discount 10.00 and freight 8.50 show the currency symbol
            // followed by 98.50, always with two decimals.
            WeShopOrderCartView.getTotalView(task.listener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(task.listener.cartView) + String.format("%.2f", WeShopOrderCartView.getGoodsTotal(task.listener.cartView) - WeShopOrderCartView.getDiscount(task.listener.cartView) + WeShopOrderCartView.getFreight(task.listener.cartView)));
        } else {
            WeShopOrderCartView.showMessage(task.listener.cartView, WeShopOrderCartView.getActivity(task.listener.cartView), result.status.message);
        }
    }
}
