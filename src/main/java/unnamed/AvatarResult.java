/*
 * Parses the user centre response. It and its nested classes are Serializable, so Java
 * serialization also needs LoadResult and FeedItem to be serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user centre's data: its status, the user's avatar, and the info block's content (feed items). */
public final class AvatarResult implements Serializable {
    public LoadResult status;
    public String avatar;
    public Info info;

    AvatarResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        avatar = node.getString("Avatar");
        info = new Info(node.getField("Info"));
    }

    public static final class Info implements Serializable {
        public Content content;

        Info(JsonNode node) {
            // content stays null when Items is empty, so readers must check for null rather than
            // for an empty list.
            if (!node.getList("Items").isEmpty())
                content = new Content(node);
        }
    }

    public static final class Content implements Serializable {
        public ArrayList<FeedItem> items = new ArrayList<FeedItem>();

        /**
         * Reads Items from the same node that Info was given, not from a child node.
         */
        Content(JsonNode node) {
            for (JsonNode item : node.getList("Items")) {
                items.add(new FeedItem(item));
            }
        }
    }
}
