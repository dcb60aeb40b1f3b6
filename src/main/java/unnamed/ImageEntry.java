/*
 * Holds one thumbnail's image URL and id read from JSON; the no-argument constructor leaves all
 * three fields empty rather than null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A thumbnail of a content list. Its id is the list parameter (k=v) that reloads the list for it;
 * actionParam is the same value under the name that the grid reads.
 */
public class ImageEntry implements Serializable {
    public String imageUrl = "";
    public String id = "";
    public String actionParam = "";

    public ImageEntry() {
    }

    public ImageEntry(JsonNode node) {
        imageUrl = node.getString("ImageUrl");
        id = node.getString("ID");
        actionParam = id;
    }
}
