/*
 * Parses the reply to a redeemed code. The Coupon field is always parsed into a CouponItem, even
 * when the status reports failure.
 */
package unnamed;

/** The answer to a redeemed code: its status and the coupon it gave. */
public final class CouponDrawResponse {
    public LoadResult status;
    public CouponItem coupon;

    public CouponDrawResponse(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        coupon = new CouponItem(node.getField("Coupon"));
    }
}
