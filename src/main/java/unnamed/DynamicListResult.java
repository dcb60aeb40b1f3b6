/*
 * Builds one page of friends' news from a parsed JSON node in a single pass. StatusInfo becomes
 * the status and Paging the page counters, and each entry of the Items list becomes one FeedItem,
 * kept in server order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of friends' news: its status, where it stands and the feed items. */
public final class DynamicListResult implements Serializable {
    public LoadResult status;
    public Paging paging;
    /**
     * Created before parsing starts, so this list is never null.
     */
    public ArrayList<FeedItem> items = new ArrayList<FeedItem>();

    DynamicListResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        paging = new Paging(node.getField("Paging"));
        for (JsonNode item : node.getList("Items")) {
            items.add(new FeedItem(item));
        }
    }

    public static final class Paging implements Serializable {
        public int page, pageCount;

        Paging(JsonNode node) {
            page = node.getInt("Page");
            pageCount = node.getInt("PageCount");
        }
    }
}
