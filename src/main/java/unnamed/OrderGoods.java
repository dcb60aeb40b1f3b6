/*
 * Parses goods of an order. The aliases image/imageUrl and name/title hold the same strings, and
 * ProductInfo.Price parses the Price text.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Goods of an order: the item and order they belong to, the picture (image, alias imageUrl), the
 * name (alias title), spec, price, quantity and actions. A row of an order's detail without
 * goodsId is the order's summary.
 */
public final class OrderGoods implements Serializable {
    public Long goodsId;
    public long itemId, orderId;
    public String image, imageUrl, name, title, preTitle, spec;
    public ProductInfo.Price price;
    public int quantity;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    OrderGoods(JsonNode node) {
        // A GoodsID of 0 or less leaves goodsId null, which marks the summary row. A positive id
        // is boxed as a Long, for example 7 becomes 7L.
        goodsId = node.getInt("GoodsID") > 0 ? Long.valueOf(node.getInt("GoodsID")) : null;
        // ItemID and OrderID are read as int and widened to long, so they cover only the int
        // range.
        itemId = node.getInt("ItemID");
        orderId = node.getInt("OrderID");
        image = imageUrl = node.getString("ImageUrl");
        name = title = node.getString("Title");
        preTitle = node.getString("PreTitle");
        spec = node.getString("Spec");
        price = new ProductInfo.Price(node.getString("Price"));
        quantity = node.getInt("Quantity");
        for (JsonNode action : node.getList("Actions")) {
            actions.add(new ActionItem(action));
        }
    }
}
