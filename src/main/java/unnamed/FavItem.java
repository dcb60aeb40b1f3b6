/*
 * Fills its three fields once, from the node's PicUrl, Uid and ID entries. Being Serializable, it
 * can be passed whole between screens.
 */
package unnamed;

import java.io.Serializable;

/** A user who keeps the item as favourite: their picture, their id (uid) and the favourite's id. */
public final class FavItem implements Serializable {
    public String picUrl;
    public long uid, id;

    FavItem(JsonNode node) {
        picUrl = node.getString("PicUrl");
        uid = node.getInt("Uid");
        id = node.getInt("ID");
    }
}
