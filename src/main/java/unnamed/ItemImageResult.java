/*
 * Parses the status and image URL of a featured item answer; a missing URL reads as empty.
 */
package unnamed;

/** The featured item's image. */
public final class ItemImageResult {
    public LoadResult status;
    public String imageUrl;

    ItemImageResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        imageUrl = node.getString("ImageUrl");
    }
}
