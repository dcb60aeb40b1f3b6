/*
 * Holds the ActionItem list parsed from the node's "Actions" key; being Serializable, it
 * serializes together with those items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of an action page's actions; its first is what its button runs. */
public final class ActionGroup implements Serializable {
    public ArrayList<ActionItem> actions;

    ActionGroup(JsonNode node) {
        actions = ActionItem.list(node, "Actions");
    }
}
