/*
 * Parses the address list answer: the status and one ReceiverAddress per Addresses entry, in
 * server order. An empty list leaves addresses empty, not null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses, as the server keeps them. */
public final class ReceiverInfo implements Serializable {
    public LoadResult status;
    public ArrayList<ReceiverAddress> addresses = new ArrayList<ReceiverAddress>();

    ReceiverInfo(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode address : node.getList("Addresses")) {
            addresses.add(new ReceiverAddress(address));
        }
    }
}
