/*
 * Parses a user query answer. data is built only when Data's Text is non-empty; otherwise it stays
 * null and callers must check it.
 */
package unnamed;

/** The answer to a query about a user: its status and what the server says of the user now. */
public final class QueryResult {
    public LoadResult status;
    public Data data;

    QueryResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        if (node.getField("Data").getString("Text").length() > 0)
            data = new Data(node.getField("Data"));
    }

    public static final class Data {
        public String text;

        Data(JsonNode node) {
            text = node.getString("Text");
        }
    }
}
