/*
 * Parses a list page from a JSON node into the fields that list screens read. Several fields are
 * other names for one object, not copies: status and result share one LoadResult, and imageItems
 * is the same list as items. Likewise, entries and imageEntries are the images list, and header
 * and navigation are one action list. So adding to one list shows under all its names. The second
 * constructor only fills placeholder items for counting.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a content list (the favourites, or any list that a list screen loads): its status,
 * items and thumbnails, the navigation tabs above it, and its paging. The other names are the
 * same values under the names that some screens read.
 */
public final class FavListResult implements Serializable {
    /** The list's title, if the server gives one. */
    public String title;
    public LoadResult status, result;
    public ArrayList<ImageItem> items = new ArrayList<ImageItem>(), imageItems;
    public ArrayList<ImageEntry> images = new ArrayList<ImageEntry>(), entries, imageEntries;
    public ArrayList<ActionItem> header, navigation;
    public Paging paging;

    public FavListResult(JsonNode node) {
        title = node.getString("Title");
        status = result = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            items.add(new ImageItem(item));
        }
        for (JsonNode image : node.getList("Images")) {
            images.add(new ImageEntry(image));
        }
        imageItems = items;
        entries = imageEntries = images;
        header = navigation = ActionItem.list(node, "Navigation");
        paging = new Paging(node.getField("Paging"));
    }

    /** A page of thumbnails as a gallery's paging counts it (GalleryItemSelectedListener): an item a thumbnail. */
    public FavListResult(ArrayList<ImageEntry> thumbnails) {
        // Each thumbnail adds one empty ImageItem, so five thumbnails give items.size() of 5.
        // Every other field keeps its default: null, or the empty images list.
        for (int i = 0; i < thumbnails.size(); i++)
            items.add(new ImageItem());
    }

    /**
     * Counters are read straight from the node; no range check is made here.
     */
    public static final class Paging implements Serializable {
        public int page, pageSize, pageCount;

        public Paging(JsonNode node) {
            page = node.getInt("Page");
            pageSize = node.getInt("PageSize");
            pageCount = node.getInt("PageCount");
        }
    }
}
