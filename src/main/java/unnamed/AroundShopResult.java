/*
 * Parses a nearby-shops response into a status, the paging position, the shops in list order, an
 * info line and the categories. Paging reads PageIndex and PageCount from its own nested node.
 */
package unnamed;

import java.util.ArrayList;

/** A page of the shops nearby: where it stands, the shops, a line about them, and the categories to pick from. */
public final class AroundShopResult {
    public LoadResult status;
    public Paging paging;
    public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
    public String info;
    public ArrayList<CityItem> categories = new ArrayList<CityItem>();

    AroundShopResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        paging = new Paging(node.getField("Paging"));
        for (JsonNode shop : node.getList("Shops")) {
            shops.add(new ShopInfo(shop));
        }
        info = node.getString("Info");
        // Categories are parsed as CityItem, so each entry needs Name and ID fields.
        for (JsonNode category : node.getList("Categories")) {
            categories.add(new CityItem(category));
        }
    }

    public static final class Paging {
        public int pageIndex, pageCount;

        Paging(JsonNode node) {
            pageIndex = node.getInt("PageIndex");
            pageCount = node.getInt("PageCount");
        }
    }
}
