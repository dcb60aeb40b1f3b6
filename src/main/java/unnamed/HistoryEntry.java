/*
 * Holds a browser history entry as its URL alone.
 */
package unnamed;

/** A page that the embedded browser has shown. The browser's two flags of the entry are not read. */
public final class HistoryEntry {
    public final String url;

    public HistoryEntry(String url, boolean first, boolean second) {
        this.url = url;
    }
}
