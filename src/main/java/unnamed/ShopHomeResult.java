/*
 * Parses a shop home from a JsonNode: the status, the title and one ProductInfo per Items entry,
 * in server order. An empty Items list leaves products empty, not null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A shop's home: its title and products. */
public final class ShopHomeResult implements Serializable {
    public LoadResult status;
    public String title;
    public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();

    public ShopHomeResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        title = node.getString("Title");
        for (JsonNode product : node.getList("Items")) {
            products.add(new ProductInfo(product));
        }
    }
}
