/*
 * Parses an order's detail: StatusInfo, each Goods entry as OrderGoods, the OrderInfo and
 * OrderTotal blocks, and each Actions entry. Both lists keep the server's order.
 */
package unnamed;

import java.util.ArrayList;

/** An order's detail: its goods rows and summary row, the names, id and time, the total and state, and its actions. */
public final class OrderDetail {
    public LoadResult status;
    /**
     * Created empty before parsing, so an empty Goods list leaves it empty, never null.
     */
    public ArrayList<OrderGoods> goodsList = new ArrayList<OrderGoods>();
    public Info orderInfo;
    public Total orderTotal;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    OrderDetail(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode goods : node.getList("Goods")) {
            goodsList.add(new OrderGoods(goods));
        }
        orderInfo = new Info(node.getField("OrderInfo"));
        orderTotal = new Total(node.getField("OrderTotal"));
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
    }

    public static final class Info {
        /**
         * Kept as the server's strings; nothing here parses the id or the time.
         */
        public String names, orderId, orderTime;

        Info(JsonNode node) {
            names = node.getString("Names");
            orderId = node.getString("OrderID");
            orderTime = node.getString("OrderTime");
        }
    }

    public static final class Total {
        /**
         * Both stay strings, so any arithmetic on the total has to parse it first.
         */
        public String total, state;

        Total(JsonNode node) {
            total = node.getString("Total");
            state = node.getString("State");
        }
    }
}
