/*
 * Builds one coupon from a JSON node. Most strings are copied as read, but the giver, shop and
 * link are built only when their source is non-empty or non-zero, so those three fields can be
 * null. The small nested classes wrap single strings as typed, serializable values that travel
 * with the coupon.
 */
package unnamed;

import java.io.Serializable;

/**
 * A coupon: its kind (type 0 a promotion or gift, 1 a threshold or gift coupon, 2 a shop's
 * coupon, 3 a cash coupon), its coupon id (0: a summary row, such as a shop's offer, with a link)
 * and its id (of the user's coupon, or of a coupon given that waits for accept or reject), what it
 * is, who gave it, for which shop, how long it holds, how much above what, its code and note.
 */
public final class CouponItem implements Serializable {
    public int type, couponId, id;
    public String title, startDate, endDate, note, code;
    public User user;
    public Shop shop;
    /**
     * The constructor never sets selected, so every parsed coupon starts with it false.
     */
    public boolean hasPeriod, pending, selected;
    /** What a coupon of an order asks and gives, shown in its choice row. */
    public Text requirement, reward;
    public Amount amount, threshold;
    public ActionItem link;

    CouponItem(JsonNode node) {
        type = node.getInt("Type");
        couponId = node.getInt("CouponID");
        id = node.getInt("ID");
        title = node.getString("Title");
        code = node.getString("Code");
        note = node.getString("Note");
        // An empty From string leaves user null, and the same holds for Shop just below, so
        // readers must check for null.
        if (node.getString("From").length() > 0)
            user = new User(node.getString("From"));
        if (node.getString("Shop").length() > 0)
            shop = new Shop(node.getString("Shop"));
        startDate = node.getString("Start");
        endDate = node.getString("End");
        // hasPeriod depends only on End. A coupon with a Start and no End counts as having no
        // period.
        hasPeriod = endDate.length() > 0;
        amount = new Amount(node.getString("Amount"));
        threshold = new Amount(node.getString("Threshold"));
        pending = node.getBoolean("Pending");
        requirement = new Text(node.getString("Requirement"));
        reward = new Text(node.getString("Reward"));
        // A Link with ActionType 0 leaves link null. Only a non-zero type builds an ActionItem
        // from that same node.
        if (node.getField("Link").getInt("ActionType") != 0)
            link = new ActionItem(node.getField("Link"));
    }

    public static final class User implements Serializable {
        private final String name;

        User(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static final class Shop implements Serializable {
        public String name;

        Shop(String name) {
            this.name = name;
        }
    }

    public static final class Text implements Serializable {
        public String text;

        Text(String text) {
            this.text = text;
        }
    }

    /** A sum of money, shown as it comes. */
    public static final class Amount implements Serializable {
        public String value;

        public Amount(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
