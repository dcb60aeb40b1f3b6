/*
 * Parses the answer for confirming an order: StatusInfo, CartID, CurrencySymbol, the CartInfo
 * block, each entry of Groups, and Discount. Each group parses its own row, lines, coupons and
 * gifts, and every line carries its group's id.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An order from the cart to confirm: the cart's id, the receiver (its action, whether the user has
 * one, the one chosen, the order's identity), the shops' groups (the group's row, its lines, its
 * coupons, its gifts), the discount and the currency.
 */
public final class OrderCartInfo {
    public LoadResult status;
    public String cartId, currencySymbol;
    public CartInfo cartInfo;
    public ArrayList<Group> groups = new ArrayList<Group>();
    public double discount;

    OrderCartInfo(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        cartId = node.getString("CartID");
        currencySymbol = node.getString("CurrencySymbol");
        cartInfo = new CartInfo(node.getField("CartInfo"));
        for (JsonNode group : node.getList("Groups")) {
            groups.add(new Group(group));
        }
        // Prefixing "0" makes an empty Discount parse as 0, and "12.5" becomes "012.5", which is
        // 12.5. A value such as "-1" becomes "0-1" and throws NumberFormatException.
        discount = Double.parseDouble("0" + node.getString("Discount"));
    }

    public static final class CartInfo {
        public ActionItem addressAction;
        public boolean hasReceiver;
        public ReceiverAddress receiver;
        public String orderIdentity;

        CartInfo(JsonNode node) {
            addressAction = new ActionItem(node.getField("AddressAction"));
            hasReceiver = node.getBoolean("HasReceiver");
            // A receiver ID of 0 leaves receiver null. hasReceiver comes from its own key and is
            // not tied to this test.
            if (node.getField("Receiver").getInt("ID") != 0)
                receiver = new ReceiverAddress(node.getField("Receiver"));
            orderIdentity = node.getString("OrderIdentity");
        }
    }

    public static final class Group {
        public CartItem row;
        public ArrayList<CartItem> lines = new ArrayList<CartItem>();
        public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
        public ArrayList<CartItemInfo> gifts = new ArrayList<CartItemInfo>();

        Group(JsonNode node) {
            // The group node builds its row with its GroupID. Each line then takes row.groupId, so
            // lines share their group's id.
            row = new CartItem(node, node.getInt("GroupID"));
            for (JsonNode line : node.getList("Lines")) {
                lines.add(new CartItem(line, row.groupId));
            }
            for (JsonNode coupon : node.getList("Coupons")) {
                coupons.add(new CouponItem(coupon));
            }
            for (JsonNode gift : node.getList("Gifts")) {
                // A gift fills only code and name, on a CartItemInfo built from null.
                CartItemInfo info = new CartItemInfo(null);
                info.code = gift.getString("Code");
                info.name = gift.getString("Name");
                gifts.add(info);
            }
        }
    }
}
