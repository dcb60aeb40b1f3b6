/*
 * Holds the status block plus two strings copied unchanged from PayInfo and SignKey. Nothing is
 * checked or transformed here.
 */
package unnamed;

/** The server's pay string for the plug-in, and the key its answer is signed with. */
public final class PayResponse {
    public LoadResult status;
    public String payInfo, signKey;

    PayResponse(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        payInfo = node.getString("PayInfo");
        signKey = node.getString("SignKey");
    }
}
