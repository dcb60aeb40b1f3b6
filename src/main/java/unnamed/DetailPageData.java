/*
 * Parses an item detail reply in one pass. The constructor reads each top-level field and hands
 * each sub-node to a nested class that parses only its own part. Every nested class implements
 * Serializable, as does CommentItem held in CommentInfo.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item page: the item (title, images, price, favourites, its link), its pictures, its latest
 * comments, its shop (actions, contact, featured item, manager and owner, menu) and the action of
 * its rich-text detail.
 */
public final class DetailPageData implements Serializable {
    public LoadResult status;
    public Settings settings;
    public String picSource;
    public PicData picData;
    /**
     * Holds the Url of each top-level Pictures entry. PicData.picUrls and Item.images are filled
     * the same way from their own arrays, so the three lists can differ.
     */
    public ArrayList<String> pictures = new ArrayList<String>();
    public ArrayList<ShopMenuItem> menuItems = new ArrayList<ShopMenuItem>();
    public CommentInfo commentInfo;
    public Target target;
    public Shop shop;
    public Item item;
    public ActionItem detailAction;

    public DetailPageData(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        settings = new Settings(node.getField("Settings"));
        picSource = node.getString("PicSource");
        picData = new PicData(node.getField("PicData"));
        for (JsonNode picture : node.getList("Pictures")) {
            pictures.add(picture.getString("Url"));
        }
        for (JsonNode entry : node.getList("Menu")) {
            menuItems.add(new ShopMenuItem(entry));
        }
        commentInfo = new CommentInfo(node.getField("CommentInfo"));
        target = new Target(node.getField("Target"));
        shop = new Shop(node.getField("Shop"));
        item = new Item(node.getField("Item"));
        // detailAction is always built, whatever the node holds, unlike CouponItem.link, which
        // stays null for ActionType 0.
        detailAction = new ActionItem(node.getField("DetailAction"));
    }

    public static final class Settings implements Serializable {
        public boolean showPics;

        Settings(JsonNode node) {
            showPics = node.getBoolean("ShowPics");
        }
    }

    public static final class PicData implements Serializable {
        public ArrayList<String> picUrls = new ArrayList<String>();

        PicData(JsonNode node) {
            for (JsonNode picture : node.getList("PicUrls")) {
                picUrls.add(picture.getString("Url"));
            }
        }
    }

    public static final class CommentInfo implements Serializable {
        public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

        CommentInfo(JsonNode node) {
            for (JsonNode comment : node.getList("Comments")) {
                comments.add(new CommentItem(comment));
            }
        }
    }

    public static final class Target implements Serializable {
        /**
         * DetailCommentSendTask passes this id as the target of a submitted comment.
         */
        public long id;

        Target(JsonNode node) {
            id = node.getInt("ID");
        }
    }

    public static final class Shop implements Serializable {
        public ActionItem action, contactAction;
        public Featured featured;
        public long managerHpUid, ownerHpUid, shopId;

        /**
         * Both ActionItems and Featured are built unconditionally, so after parsing these fields
         * are never null.
         */
        Shop(JsonNode node) {
            action = new ActionItem(node.getField("Action"));
            contactAction = new ActionItem(node.getField("ContactAction"));
            featured = new Featured(node.getField("Featured"));
            managerHpUid = node.getInt("ManagerHpUid");
            ownerHpUid = node.getInt("OwnerHpUid");
            shopId = node.getInt("ShopID");
        }
    }

    public static final class Featured implements Serializable {
        public long itemId;

        Featured(JsonNode node) {
            itemId = node.getInt("ItemID");
        }
    }

    public static final class Item implements Serializable {
        public ActionItem linkAction;
        public boolean favorited;
        /**
         * Holds one FavItem per FavUsers entry. favCount is read separately, so it need not equal
         * the size of this list.
         */
        public ArrayList<FavItem> favUsers = new ArrayList<FavItem>();
        public int favCount;
        public long itemId, gid;
        public String skuId, title;
        public Price price;
        public ArrayList<String> images = new ArrayList<String>();

        Item(JsonNode node) {
            linkAction = new ActionItem(node.getField("LinkAction"));
            favorited = node.getBoolean("Favorited");
            for (JsonNode user : node.getList("FavUsers")) {
                favUsers.add(new FavItem(user));
            }
            favCount = node.getInt("FavCount");
            itemId = node.getInt("ItemID");
            gid = node.getInt("Gid");
            skuId = node.getString("SkuID");
            title = node.getString("Title");
            price = new Price(node.getField("Price"));
            for (JsonNode image : node.getList("Images")) {
                images.add(image.getString("Url"));
            }
        }
    }

    public static final class Price implements Serializable {
        public String currencySymbol;
        public double value;

        Price(JsonNode node) {
            currencySymbol = node.getString("CurrencySymbol");
            // An empty Value is replaced by "0", giving 0.0, and "12.50" parses to 12.5. Text that
            // is not a number makes parseDouble throw NumberFormatException, which ends this
            // constructor and the whole page's parse.
            value = Double.parseDouble(node.getString("Value").length() == 0 ? "0" : node.getString("Value"));
        }
    }
}
