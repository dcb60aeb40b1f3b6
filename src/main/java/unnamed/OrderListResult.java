/*
 * Builds one page of orders from a parsed server answer: the status block first, then one
 * OrderGroup for each entry of Orders, in the server's order.
 */
package unnamed;

import java.util.ArrayList;

/** A page of the user's orders. */
public final class OrderListResult {
    public LoadResult status;
    public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

    OrderListResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode order : node.getList("Orders")) {
            orders.add(new OrderGroup(order));
        }
    }
}
