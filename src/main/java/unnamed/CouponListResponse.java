/*
 * Parses a coupon-list reply into a status, two coupon lists and page data. The lists are filled
 * in the order the JSON gives them, and PageInfo is read last.
 */
package unnamed;

import java.util.ArrayList;

/** A page of the user's coupons, and the coupons given to the user that wait for an answer. */
public final class CouponListResponse {
    public LoadResult status;
    /**
     * Both lists start empty, so an empty array in the reply leaves an empty list rather than
     * null.
     */
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>(), extraCoupons = new ArrayList<CouponItem>();
    public PageInfo pageInfo;

    public CouponListResponse(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode coupon : node.getList("Coupons")) {
            coupons.add(new CouponItem(coupon));
        }
        for (JsonNode coupon : node.getList("ExtraCoupons")) {
            extraCoupons.add(new CouponItem(coupon));
        }
        pageInfo = new PageInfo(node.getField("PageInfo"));
    }

    public static final class PageInfo {
        /**
         * This PageInfo holds a page size and count, unlike CommentListResult.PageInfo, which
         * holds an index and count.
         */
        public int pageSize, pageCount;

        PageInfo(JsonNode node) {
            pageSize = node.getInt("PageSize");
            pageCount = node.getInt("PageCount");
        }
    }
}
