/*
 * An ID of 0 in ShopDetail counts as no shop, which leaves shopDetail null.
 */
package unnamed;

/** A nearby shop's detail; null when the server knows no such shop. */
public final class ShopDetailResult {
    public ShopInfo shopDetail;

    ShopDetailResult(JsonNode node) {
        if (node.getField("ShopDetail").getInt("ID") != 0)
            shopDetail = new ShopInfo(node.getField("ShopDetail"));
    }
}
