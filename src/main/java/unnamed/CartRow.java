/*
 * A cart row, either parsed from JSON or made empty by the public constructor. An empty row has
 * empty-string text fields and null priceInfo and action. Price keeps currency and value apart and
 * joins them for display.
 */
package unnamed;

/**
 * A row of the cart: a shop's header (name, no priceInfo) or a line (item key, title, spec,
 * image, unit price, quantity, the action that opens the item). selected is whether it is ticked.
 */
public final class CartRow {
    public int groupId, quantity;
    public String name, groupData, itemKey = "", title = "", spec = "", imageUrl = "";
    public Price priceInfo;
    public ActionItem action;
    public boolean selected;

    public CartRow() {
    }

    CartRow(JsonNode node, int groupId) {
        this.groupId = groupId;
        itemKey = node.getString("ItemKey");
        title = node.getString("Title");
        spec = node.getString("Spec");
        imageUrl = node.getString("ImageUrl");
        quantity = node.getInt("Quantity");
        priceInfo = new Price(node.getString("Currency"), node.getString("Price"));
        action = new ActionItem(node.getField("Action"));
    }

    /** A unit price. */
    public static final class Price {
        public final String currency, value;

        Price(String currency, String value) {
            this.currency = currency;
            this.value = value;
        }

        /**
         * The currency comes first, then the value with two decimals: "$" and "12.5" give
         * "$12.50". A value that is not a number is shown as given.
         */
        public String text() {
            return currency + BitmapUtil.formatPrice(value);
        }
    }
}
