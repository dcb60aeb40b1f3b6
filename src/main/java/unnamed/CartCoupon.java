/*
 * Holds, for each shop group, whether a coupon is chosen and which one; a new instance starts
 * unselected with no coupon.
 */
package unnamed;

/** The coupon chosen for a shop's group of an order from the cart (-1: none). */
public final class CartCoupon {
    public boolean selected;
    public int couponId = -1, shopId;

    public CartCoupon(int shopId) {
        this.shopId = shopId;
    }
}
