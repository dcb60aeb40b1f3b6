/*
 * Parses only the Action object of its node into an ActionItem.
 */
package unnamed;

import java.io.Serializable;

/** An entry of a shop's menu on the item page. */
public final class ShopMenuItem implements Serializable {
    public ActionItem action;

    ShopMenuItem(JsonNode node) {
        action = new ActionItem(node.getField("Action"));
    }
}
