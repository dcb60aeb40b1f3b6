/*
 * Holds a group's remark, which starts empty rather than null.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopOrderCartView;

public final class CartRemarkInfo
{
	public String remark = "";

    public int groupId;

    public CartRemarkInfo(WeShopOrderCartView view)
    {
    }
}
