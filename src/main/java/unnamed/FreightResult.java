/*
 * Parses the freight reply: StatusInfo becomes the status and each Items entry a FreightItem. The
 * entries stay in server order, in a list that is never null.
 */
package unnamed;

import java.util.ArrayList;

/** The freight of each shop's group of an order from the cart, for a receiver. */
public final class FreightResult {
    public LoadResult status;
    public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

    FreightResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            items.add(new FreightItem(item));
        }
    }
}
