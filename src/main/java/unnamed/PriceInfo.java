/*
 * Plain holder of a price entry's code and amount, both kept as strings.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderSubmitView;

public final class PriceInfo {

    public String code;

    public String amount;
   
    public PriceInfo(WeShopOrderSubmitView view) {
    }
}
