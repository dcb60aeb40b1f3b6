/*
 * Parses the JSON answer to a sent message into a status and the message as kept, and a page of a
 * conversation into its status, paging position and messages. Each constructor reads its fields
 * straight from the node it is given. Message is shared by both, so a change to its fields affects
 * the single answer and every page alike.
 */
package unnamed;

/** The answer to a message sent: its status and the message as kept (its time, text and whether it is one's own). */
public final class ApiResult {
    public LoadResult status;
    public Message data;

    ApiResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        data = new Message(node.getField("Data"));
    }

    /** A message of a conversation; time ("yyyy-MM-dd HH:mm:ss") is "" when it is shown without one. */
    public static final class Message {
        public String time, text;
        public boolean mine;

        Message(JsonNode node) {
            time = node.getString("Time");
            text = node.getString("Text");
            mine = node.getBoolean("Mine");
        }
    }

    /** A page of a conversation, the older ones on higher pages. */
    public static final class Page {
        public final LoadResult status;
        public final int page, pageCount;
        public final java.util.ArrayList<Message> messages = new java.util.ArrayList<Message>();

        Page(JsonNode node) {
            status = new LoadResult(node.getField("StatusInfo"));
            // Page and PageCount both come from the nested Paging object, which is looked up once
            // for each.
            page = node.getField("Paging").getInt("Page");
            pageCount = node.getField("Paging").getInt("PageCount");
            // Messages keep the order of the JSON list; an empty list leaves messages empty.
            for (JsonNode message : node.getList("Messages")) {
                messages.add(new Message(message));
            }
        }
    }
}
