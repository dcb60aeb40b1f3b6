/*
 * Parses a save answer. ReceiverID is read as an int and widened into receiverId.
 */
package unnamed;

/** The server's answer to a new address: its status and the address's id. */
final class ReceiverSaveResult {
    LoadResult status;
    long receiverId;

    ReceiverSaveResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        receiverId = node.getInt("ReceiverID");
    }
}
