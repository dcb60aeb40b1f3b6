/*
 * Every hook is a no-op default, so an implementer overrides only the one its screen is called
 * through.
 */
package unnamed;

/**
 * How a screen loads its data again when asked to refresh; an implementer overrides one of these.
 */
public interface LoadCallback {
    default void onRefreshRequested() {
    }

    default void onLoaded() {
    }

    default void onLoad() {
    }

    default void onPageLoaded() {
    }

    default void perform() {
    }
}
