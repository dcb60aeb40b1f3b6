/*
 * Parses a row of the order from the cart, choosing its kind by whether Name is empty. A goods
 * line fills name, price, count and item key; a group row fills the rest. Fields of the other kind
 * keep their defaults: null, 0 or false.
 */
package unnamed;

/**
 * A row of the order from the cart: a line of goods (its name, unit price and count) or, with no
 * name, a shop's group (its title, count, subtitle, detail, whether it has a promotion, its id, a
 * note and a tag when their types are not 0).
 */
public final class CartItem {
    public String name, title, subtitle, note, tag;
    public double price;
    public int count, groupId, noteType, tagType;
    public boolean hasPromotion;
    public Detail detail;
    /** The line's key in the cart. */
    public String itemKey;

    CartItem(JsonNode node, int groupId) {
        this.groupId = groupId;
        // For example, a Name of "Tea" makes a goods line, while an empty Name makes a group row.
        if (node.getString("Name").length() > 0) {
            name = node.getString("Name");
            // Price arrives as a string; a value that is not a number throws here, and the whole
            // row fails to parse.
            price = Double.parseDouble(node.getString("Price"));
            count = node.getInt("Count");
            itemKey = node.getString("ItemKey");
        } else {
            title = node.getString("Title");
            count = node.getInt("Count");
            subtitle = node.getString("Subtitle");
            detail = new Detail(node.getString("Detail"));
            hasPromotion = node.getBoolean("HasPromotion");
            note = node.getString("Note");
            // The types are derived, not read: a note "Free" gives noteType 1, and an empty note
            // gives 0; tagType works the same way.
            noteType = note.length() > 0 ? 1 : 0;
            tag = node.getString("Tag");
            tagType = tag.length() > 0 ? 1 : 0;
        }
    }

    public static final class Detail {
        private final String text;

        Detail(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
