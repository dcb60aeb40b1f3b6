/*
 * Holds the left and right products of one grid row. ShopHomeAdapter leaves the right half
 * invisible when second is null.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopShopHomeView;

public final class ShopItemPair {
	public ProductInfo first;
	public ProductInfo second;

	public ShopItemPair(WeShopShopHomeView homeView) {
	}
}
