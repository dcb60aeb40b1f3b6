/*
 * Parses the cart response into a status and one CartGroup for each entry of Groups, in order,
 * each holding its shop's rows.
 */
package unnamed;

import java.util.ArrayList;

/** The user's cart: its status and its lines by shop. */
public final class CartResult {
    public LoadResult status;
    public ArrayList<CartGroup> groups = new ArrayList<CartGroup>();

    CartResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode group : node.getList("Groups")) {
            groups.add(new CartGroup(group));
        }
    }
}
