/*
 * Parses one advert entry: its Type, its ImageUrl and the actions of its Items array, built
 * through ActionItem.list. It is Serializable together with those items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The advert that HTML mode shows while its page loads: its image, and the actions a tap runs (type 0). */
public final class AdvInfo implements Serializable {
    public int type;
    public String imageUrl;
    public ArrayList<ActionItem> items;

    public AdvInfo(JsonNode node) {
        type = node.getInt("Type");
        imageUrl = node.getString("ImageUrl");
        items = ActionItem.list(node, "Items");
    }
}
