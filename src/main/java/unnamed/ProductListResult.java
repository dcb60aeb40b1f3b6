/*
 * Parses one page of a compact product list: the status, one ProductInfo per Items entry in server
 * order, and the paging, read with FavListResult's Paging parser.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a compact product list. */
public final class ProductListResult {
    public LoadResult status;
    public ArrayList<ProductInfo> items = new ArrayList<ProductInfo>();
    public FavListResult.Paging paging;

    public ProductListResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            items.add(new ProductInfo(item));
        }
        paging = new FavListResult.Paging(node.getField("Paging"));
    }
}
