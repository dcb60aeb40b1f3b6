/*
 * Parses the server's reply to a favourite change. StatusInfo becomes the status and FavItem
 * becomes the favourite, both read in the constructor.
 */
package unnamed;

/** The server's answer to adding or removing a favourite: its status and the favourite. */
public final class FavResult {
    public LoadResult status;
    public FavItem favItem;

    public FavResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        favItem = new FavItem(node.getField("FavItem"));
    }
}
