/*
 * Holds the action behind a grid load and, once an image is set, that image's itemId.
 */
package unnamed;

/** What an image-and-text grid loads: its action's list, or, once an image is chosen, that image's (itemId, a k=v parameter). */
public final class ListRequest {
    public final ActionItem action;
    /**
     * Stays null until an image is chosen, since the constructor sets only action.
     */
    public String itemId;

    public ListRequest(ActionItem action) {
        this.action = action;
    }
}
