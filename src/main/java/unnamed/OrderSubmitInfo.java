/*
 * Maps the confirm-order answer into nested objects in one pass of the constructor. Order and Sku
 * each read their own sub-object, while coupon details are copied field by field into PriceInfo
 * entries. Discount and postage are parsed here, so later code reads plain doubles instead of
 * strings.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A buy-now order to confirm: the order (receiver, coupons, its identity, sellers, delivery), the
 * sku bought (its key, ids, count, stock, price), the coupon's detail, the page's link, and the
 * discount, postage and currency of its total.
 */
public final class OrderSubmitInfo {
    public LoadResult status;
    public Order orderInfo;
    public Sku skuInfo;
    public ArrayList<PriceInfo> couponDetail = new ArrayList<PriceInfo>();
    public ActionItem action;
    public double discount, postage;
    public String currencySymbol;

    OrderSubmitInfo(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        orderInfo = new Order(node.getField("Order"));
        skuInfo = new Sku(node.getField("Sku"));
        for (JsonNode detail : node.getList("CouponDetail")) {
            // Built with no node and then filled in, so only Code and Amount are set on each
            // detail entry.
            PriceInfo price = new PriceInfo(null);
            price.code = detail.getString("Code");
            price.amount = detail.getString("Amount");
            couponDetail.add(price);
        }
        action = new ActionItem(node.getField("Action"));
        // Prefixing "0" makes an empty string parse as 0, while a value such as "12.5" becomes
        // "012.5", which is still 12.5.
        discount = Double.parseDouble("0" + node.getString("Discount"));
        postage = Double.parseDouble("0" + node.getString("Postage"));
        currencySymbol = node.getString("CurrencySymbol");
    }

    public static final class Order {
        public boolean hasAddress;
        public ReceiverAddress receiver;
        public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
        public String orderIdentity, deliver;
        public ArrayList<SellerInfo> sellers = new ArrayList<SellerInfo>();

        Order(JsonNode node) {
            hasAddress = node.getBoolean("HasAddress");
            // receiver stays null when the Receiver ID is 0, so readers must null-check it rather
            // than rely on hasAddress alone.
            if (node.getField("Receiver").getInt("ID") != 0)
                receiver = new ReceiverAddress(node.getField("Receiver"));
            for (JsonNode coupon : node.getList("Coupons")) {
                coupons.add(new CouponItem(coupon));
            }
            orderIdentity = node.getString("OrderIdentity");
            deliver = node.getString("Deliver");
            for (JsonNode seller : node.getList("Sellers")) {
                sellers.add(new SellerInfo(seller));
            }
        }
    }

    public static final class Sku {
        public String itemKey, title;
        public long skuId, itemId;
        public int buyCount, stock;
        public CouponItem.Amount price;

        Sku(JsonNode node) {
            itemKey = node.getString("ItemKey");
            title = node.getString("Title");
            // SkuID and ItemID are read as int and widened into the long fields.
            skuId = node.getInt("SkuID");
            itemId = node.getInt("ItemID");
            buyCount = node.getInt("BuyCount");
            stock = node.getInt("Stock");
            // The price keeps its raw string, wrapped in CouponItem.Amount.
            price = new CouponItem.Amount(node.getString("Price"));
        }
    }
}
