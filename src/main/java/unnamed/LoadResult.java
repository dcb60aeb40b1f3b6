/*
 * Parses a StatusInfo node into a success flag, a message, a NoRetry flag and a list of actions.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo of a server answer: whether the call worked, its message, the actions it
 * offers and whether a retry makes sense.
 */
public final class LoadResult implements Serializable {
    public boolean success;
    public String message;
    public ArrayList<ActionItem> actions;
    public boolean noRetry, retryDisabled, lastPage, noMorePages, hideRetry;

    public LoadResult(JsonNode node) {
        success = node.getBoolean("Success");
        message = node.getString("Message");
        // All five retry and page flags take the single NoRetry value, so they always match right
        // after parsing. A later write to one of them leaves the others as they were.
        noRetry = retryDisabled = lastPage = noMorePages = hideRetry = node.getBoolean("NoRetry");
        actions = ActionItem.list(node, "Actions");
    }
}
