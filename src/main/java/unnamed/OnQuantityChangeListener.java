/*
 * Both hooks default to doing nothing, so implementing either one alone compiles.
 */
package unnamed;

/** Told of a new quantity; each implementer overrides the name it uses. */
public interface OnQuantityChangeListener {
    default void onQuantityChanged(int quantity) {
    }

    default void onRangeChanged(int quantity) {
    }
}
