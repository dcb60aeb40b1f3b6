/*
 * Parses a price answer from a JsonNode. The constructor always reads StatusInfo, CouponInfo and
 * FeeInfo, but builds PostageInfo and ExtraInfo only when their key text is non-empty, so those
 * two fields may stay null. Each nested class reads one sub-object. Coupon and postage amounts go
 * into CouponItem.Amount, while fee prices stay raw strings in Selected.
 */
package unnamed;

/** An order's price for a count and a receiver: the coupons that apply and their discount, the postage, and the fees chosen. */
public final class PriceInfoResult {
    public LoadResult status;
    public CouponInfo couponInfo;
    public PostageInfo postageInfo;
    public FeeInfo feeInfo, extraInfo;

    PriceInfoResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        couponInfo = new CouponInfo(node.getField("CouponInfo"));
        // An empty Fee string counts as no postage, so postageInfo stays null and readers must
        // check it.
        if (node.getField("PostageInfo").getString("Fee").length() > 0)
            postageInfo = new PostageInfo(node.getField("PostageInfo"));
        feeInfo = new FeeInfo(node.getField("FeeInfo"));
        // ExtraInfo has the same shape as FeeInfo and exists only when its Price text is
        // non-empty.
        if (node.getField("ExtraInfo").getString("Price").length() > 0)
            extraInfo = new FeeInfo(node.getField("ExtraInfo"));
    }

    public static final class CouponInfo {
        public int count;
        public CouponItem.Amount discount;

        CouponInfo(JsonNode node) {
            count = node.getInt("Count");
            discount = new CouponItem.Amount(node.getString("Discount"));
        }
    }

    public static final class PostageInfo {
        public CouponItem.Amount fee;

        PostageInfo(JsonNode node) {
            fee = new CouponItem.Amount(node.getString("Fee"));
        }
    }

    public static final class FeeInfo {
        public int count;
        public Selected selected;

        FeeInfo(JsonNode node) {
            count = node.getInt("Count");
            selected = new Selected(node.getString("Price"));
        }
    }

    public static final class Selected {
        public String price;

        Selected(String price) {
            this.price = price;
        }
    }
}
