/*
 * Parses an order's tracking answer. StatusInfo becomes a LoadResult. The Data node's Types and
 * Items lists become actions and track steps, in the order they arrive.
 */
package unnamed;

import java.util.ArrayList;

/** An order's parcel track: its parcels (types) and the steps of the one asked for. */
public final class LogisticResponse {
    public LoadResult status;
    public Data data;

    LogisticResponse(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        data = new Data(node.getField("Data"));
    }

    public static final class Data {
        /**
         * Both lists are created empty before the loops run, so an empty Types or Items list gives
         * an empty list, not null.
         */
        public ArrayList<ActionItem> types = new ArrayList<ActionItem>();
        public ArrayList<LogisticItem> items = new ArrayList<LogisticItem>();

        Data(JsonNode node) {
            for (JsonNode type : node.getList("Types")) {
                types.add(new ActionItem(type));
            }
            for (JsonNode item : node.getList("Items")) {
                items.add(new LogisticItem(item));
            }
        }
    }
}
