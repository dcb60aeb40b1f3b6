/*
 * Plain data holder pairing a group id with an item's code and name.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartItemInfo
{
    public int groupId;

    public String code;

    public String name;

    public CartItemInfo(WeShopOrderCartView view)
    {
    }
}
