/*
 * Builds a serializable product from a JsonNode: image URLs from the Images list, the title, an
 * optional price and the action to run when the product is opened. Price keeps the raw text and,
 * when shown, formats it with BitmapUtil behind a currency sign.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A product of a compact list: its images, title, price and the action that opens it. */
public final class ProductInfo implements Serializable {
    public ArrayList<String> imageUrls = new ArrayList<String>();
    /** images and name are imageUrls and title under the names the shop home reads. */
    public ArrayList<String> images = imageUrls;
    public String title, name;
    /** Null when the product shows no price. */
    public Price price;
    public ActionItem action;

    public ProductInfo(JsonNode node) {
        for (JsonNode image : node.getList("Images")) {
            imageUrls.add(image.getString("Url"));
        }
        // An empty Images list gets one empty URL, so imageUrls.get(0), and images.get(0) on the
        // same list, always exist.
        if (imageUrls.isEmpty())
            imageUrls.add("");
        title = name = node.getString("Title");
        if (node.getString("Price").length() > 0)
            price = new Price(node.getString("Price"));
        action = new ActionItem(node.getField("Action"));
    }

    public static final class Price implements Serializable {
        public final String value;

        Price(String value) {
            this.value = value;
        }

        public String format() {
            return "¥" + BitmapUtil.formatPrice(value);
        }

        public String getDisplayText() {
            return format();
        }
    }
}
