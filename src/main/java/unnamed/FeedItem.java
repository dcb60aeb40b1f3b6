/*
 * Reads one feed entry from a JSON node in its constructor. Photo URLs go into detail.photo and
 * products into section.products. Because detail and section are always created, readers only need
 * a null check on detail.photo.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a feed: who (name, avatar), when (time, date), what (content, type 4 a photo post
 * with its photos, null when it has none), how many comments, and the products it shows.
 */
public final class FeedItem implements Serializable {
    public int type, commentCount;
    public String userName, avatarUrl, time, date, content;
    /**
     * Created eagerly so FriendDynamicAdapter can read item.detail.photo without checking detail
     * itself.
     */
    public Detail detail = new Detail();
    public Section section = new Section();

    FeedItem(JsonNode node) {
        type = node.getInt("Type");
        commentCount = node.getInt("CommentCount");
        userName = node.getString("UserName");
        avatarUrl = node.getString("AvatarUrl");
        time = node.getString("Time");
        date = node.getString("Date");
        content = node.getString("Content");
        // Photos is fetched twice, once for the emptiness check and once to iterate. Two photo
        // nodes leave a list of their two Url strings, in order.
        if (!node.getList("Photos").isEmpty()) {
            detail.photo = new ArrayList<String>();
            for (JsonNode photo : node.getList("Photos")) {
                detail.photo.add(photo.getString("Url"));
            }
        }
        // Products go into the list made with the section, so no products leaves an empty list
        // rather than null.
        for (JsonNode product : node.getList("Products")) {
            section.products.add(new ProductInfo(product));
        }
    }

    public static final class Detail implements Serializable {
        public ArrayList<String> photo;
    }

    public static final class Section implements Serializable {
        public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
    }
}
