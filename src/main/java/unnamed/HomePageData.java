/*
 * Parses the personal centre's JSON answer into serializable fields: the status, the user, the
 * banner's picture URLs, the profile entry and the list of row entries.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A personal centre: the user (id, name, phone, avatar, level, points), the banner's pictures and its action, and the rows. */
public final class HomePageData implements Serializable {
    public LoadResult statusInfo;
    public User user;
    public ArrayList<String> banner = new ArrayList<String>();
    public ProductInfo profile;
    public ArrayList<ProductInfo> rows = new ArrayList<ProductInfo>();

    HomePageData(JsonNode node) {
        // JsonNode turns missing objects into empty nodes, so every field is non-null and missing
        // strings read as empty.
        statusInfo = new LoadResult(node.getField("StatusInfo"));
        user = new User(node.getField("User"));
        // A missing or empty Banner array leaves the list empty, and each element contributes only
        // its Url.
        for (JsonNode picture : node.getList("Banner")) {
            banner.add(picture.getString("Url"));
        }
        profile = new ProductInfo(node.getField("Profile"));
        for (JsonNode row : node.getList("Rows")) {
            rows.add(new ProductInfo(row));
        }
    }

    public static final class User implements Serializable {
        public long id;
        public String name, phone, avatar, level, points;

        User(JsonNode node) {
            // getInt reads an int that widens to the long id, and a missing ID gives 0.
            id = node.getInt("ID");
            name = node.getString("Name");
            phone = node.getString("Phone");
            avatar = node.getString("Avatar");
            level = node.getString("Level");
            points = node.getString("Points");
        }
    }
}
