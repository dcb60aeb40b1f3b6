/*
 * Holds one public scroll state field, which is also readable through its getter.
 */
package unnamed;

/** What a list screen hands its adapter: how its list scrolls (an AbsListView scroll state). */
public final class ListAdapterConfig {
    public int scrollState;

    public int getScrollState() {
        return scrollState;
    }
}
