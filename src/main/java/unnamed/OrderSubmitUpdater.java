/*
 * Runs a price lookup result against the submit screen. On success it applies the price info. It
 * then swaps in a new fee and a new extra fee wherever the result names a selected, non-empty
 * price, and redraws the total after each swap. On failure it only shows the status message.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

/**
 * Applies a price lookup result to the order submit view held by owner.parent.view.
 */
final class OrderSubmitUpdater implements Runnable {

    private PriceInfoResult result;

    private AddressPriceRunnable owner;

    OrderSubmitUpdater(AddressPriceRunnable owner, PriceInfoResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        if (result.status.success) {
            WeShopOrderSubmitView.applyPriceInfo(owner.parent.view, result);

            // Each swap keeps the total consistent: the old fee is taken out, the new price is
            // parsed and stored, and then it is added back. For example, a total of 100 with an
            // old fee of 8 and a new price of 10 becomes 92, then 102, and is shown as 102.00.
            if (result.feeInfo.count > 0) {
                if (result.feeInfo.selected != null && result.feeInfo.selected.price != null && !result.feeInfo.selected.price.equals("")) {
                    WeShopOrderSubmitView.subtractFromTotal(owner.parent.view, WeShopOrderSubmitView.getFee(owner.parent.view));
                    WeShopOrderSubmitView.setFee(owner.parent.view, Double.parseDouble(result.feeInfo.selected.price));
                    WeShopOrderSubmitView.addToTotal(owner.parent.view, WeShopOrderSubmitView.getFee(owner.parent.view));
                    WeShopOrderSubmitView.getTotalView(owner.parent.view).setText(
                            WeShopOrderSubmitView.getCurrencySymbol(owner.parent.view)
                                    + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.parent.view)));
                }
            }

            if (result.extraInfo != null) {
                // The extra fee is swapped the same way, but a non-null extraInfo is enough to
                // enter this block, with no count check.
                if (result.extraInfo.selected != null && !result.extraInfo.selected.price.equals("")) {
                    WeShopOrderSubmitView.subtractFromTotal(owner.parent.view, WeShopOrderSubmitView.getExtraFee(owner.parent.view));
                    WeShopOrderSubmitView.setExtraFee(owner.parent.view, Double.parseDouble(result.extraInfo.selected.price));
                    WeShopOrderSubmitView.addToTotal(owner.parent.view, WeShopOrderSubmitView.getExtraFee(owner.parent.view));
                    WeShopOrderSubmitView.getTotalView(owner.parent.view).setText(
                            WeShopOrderSubmitView.getCurrencySymbol(owner.parent.view)
                                    + String.format("%.2f", WeShopOrderSubmitView.getTotal(owner.parent.view)));
                }
            }
        } else {
            // On failure the fees and the total are left untouched.
            WeShopOrderSubmitView.showMessage(owner.parent.view, WeShopOrderSubmitView.getActivity(owner.parent.view), result.status.message);
        }
    }
}
