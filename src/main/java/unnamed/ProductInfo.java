package unnamed;

import java.util.ArrayList;

/** A product of a compact list: its images, title, price and the action that opens it. */
public final class ProductInfo {
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public String title;
    /** Null when the product shows no price. */
    public Price price;
    public ActionItem action;

    public ProductInfo(JsonNode node) {
        for (JsonNode image : node.getList("Images")) {
            imageUrls.add(image.getString("Url"));
        }
        if (imageUrls.isEmpty())
            imageUrls.add("");
        title = node.getString("Title");
        if (node.getString("Price").length() > 0)
            price = new Price(node.getString("Price"));
        action = new ActionItem(node.getField("Action"));
    }

    public static final class Price {
        private final String value;

        Price(String value) {
            this.value = value;
        }

        public String format() {
            return "¥" + BitmapUtil.formatPrice(value);
        }
    }
}
