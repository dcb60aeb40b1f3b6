/*
 * Parses the pay-check answer: the shared status block plus the Paid flag, read as a boolean.
 */
package unnamed;

/** Whether the server has the order as paid. */
public final class PayCheckResponse {
    public LoadResult status;
    public boolean paid;

    PayCheckResponse(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        paid = node.getBoolean("Paid");
    }
}
