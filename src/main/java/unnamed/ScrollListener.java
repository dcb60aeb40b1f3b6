/*
 * A single-method callback; all three counts are numbers of rows in the list.
 */
package unnamed;

/** Told of a list's scroll position: the first visible row, how many show and how many there are. */
public interface ScrollListener {
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
