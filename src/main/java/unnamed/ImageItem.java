/*
 * Parses one content list entry from JSON, with nested advert, style and place data, each read
 * from its own key. A missing key still yields an object, whose strings are empty and numbers
 * zero. defaultAction picks the action that a tap runs.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a content list: its image, title and text, the actions it runs, and how a gallery
 * or grid shows it (type 1 of ad: an advert with a price; type 1 of style: a styled cell with a
 * coloured banner; 0: the plain cell).
 */
public class ImageItem implements Serializable {
    public String imageUrl = "";
    public String title = "";
    public String description = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public Advert ad;
    public Style style;
    /** Where the item is, for the maps, and its place card. */
    public Info info;

    /**
     * Leaves the strings and the actions list empty, and ad, style and info null.
     */
    public ImageItem() {
    }

    public ImageItem(JsonNode node) {
        imageUrl = node.getString("ImageUrl");
        title = node.getString("Title");
        description = node.getString("Description");
        // The initial empty list is replaced by whatever ActionItem.list returns for the Actions
        // key.
        actions = ActionItem.list(node, "Actions");
        ad = new Advert(node.getField("Ad"));
        style = new Style(node.getField("Style"));
        // Place data comes from the Map key.
        info = new Info(node.getField("Map"));
    }

    /** The action that a tap on the item runs: the default one, else the first; null if none. */
    public ActionItem defaultAction() {
        // Returns the first action flagged default; for example, actions A, B (default), C
        // (default) give B.
        for (ActionItem action : actions) {
            if (action.isDefault)
                return action;
        }
        return actions.isEmpty() ? null : actions.get(0);
    }

    public static final class Advert implements Serializable {
        public int type;
        public Product product;

        Advert(JsonNode node) {
            // A missing Type reads as 0, the plain case.
            type = node.getInt("Type");
            product = new Product(node.getField("Product"));
        }
    }

    public static final class Product implements Serializable {
        public String imageUrl, name, price, originalPrice;

        Product(JsonNode node) {
            imageUrl = node.getString("ImageUrl");
            name = node.getString("Name");
            price = node.getString("Price");
            originalPrice = node.getString("OriginalPrice");
        }
    }

    public static final class Style implements Serializable {
        public int type;
        public Detail detail;

        Style(JsonNode node) {
            type = node.getInt("Type");
            detail = new Detail(node.getField("Detail"));
        }
    }

    public static final class Detail implements Serializable {
        public String image, text, price, originalPrice, label;
        /** The banner's colour, 0 to 4. */
        public int colorType;

        /**
         * Each field comes from the Detail object nested inside Style.
         */
        Detail(JsonNode node) {
            image = node.getString("Image");
            text = node.getString("Text");
            price = node.getString("Price");
            originalPrice = node.getString("OriginalPrice");
            label = node.getString("Label");
            // A missing ColorType reads as 0.
            colorType = node.getInt("ColorType");
        }
    }

    public static final class Info implements Serializable {
        public MapItem mapItem;

        Info(JsonNode node) {
            // MapItem reads the same node as Info, so its keys sit directly in the Map object.
            mapItem = new MapItem(node);
        }
    }

    /** A place: latitude and longitude in degrees ("" unknown), its name, and its card's picture, title, address, contact and phone. */
    public static final class MapItem implements Serializable {
        /**
         * Coordinates stay strings and are not parsed here, so callers must handle an empty one.
         */
        public String latitude, longitude, name, imageUrl, title, address, contact, phone;

        MapItem(JsonNode node) {
            latitude = node.getString("Latitude");
            longitude = node.getString("Longitude");
            name = node.getString("Name");
            imageUrl = node.getString("ImageUrl");
            title = node.getString("Title");
            address = node.getString("Address");
            contact = node.getString("Contact");
            phone = node.getString("Phone");
        }
    }
}
