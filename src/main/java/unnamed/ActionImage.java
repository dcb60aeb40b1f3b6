/*
 * Reads one image entry's "SourceID" string from its JSON node and keeps it as a serializable
 * value.
 */
package unnamed;

import java.io.Serializable;

/** An image of an action page, named by its source id. */
public final class ActionImage implements Serializable {
    public String sourceId;

    ActionImage(JsonNode node) {
        sourceId = node.getString("SourceID");
    }
}
