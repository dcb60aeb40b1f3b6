/*
 * Parses an entry of the order list: ID, UserID, Title, Subtitle and Price, then each Goods entry
 * and each Actions entry, in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An order in the list: its id, shop (title), state (subtitle), goods, price, actions and the seller's user id. */
public final class OrderGroup implements Serializable {
    /**
     * Read as int and widened to long, so only the int range comes through.
     */
    public long id, userId;
    public String title, subtitle;
    public ProductInfo.Price price;
    /**
     * Created empty, so an empty Goods or Actions list gives empty lists, never null.
     */
    public ArrayList<OrderGoods> goods = new ArrayList<OrderGoods>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    OrderGroup(JsonNode node) {
        id = node.getInt("ID");
        userId = node.getInt("UserID");
        title = node.getString("Title");
        subtitle = node.getString("Subtitle");
        price = new ProductInfo.Price(node.getString("Price"));
        for (JsonNode goodsNode : node.getList("Goods")) {
            goods.add(new OrderGoods(goodsNode));
        }
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
    }
}
