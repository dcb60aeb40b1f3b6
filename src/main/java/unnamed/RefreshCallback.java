/*
 * Every method has an empty default body, so an implementer overrides only the ones it needs and
 * the others do nothing when called.
 */
package unnamed;

/**
 * What a screen does when its host shows it again; an implementer overrides one of these.
 */
public interface RefreshCallback {
    default void onLoadRequested() {
    }

    default void perform() {
    }

    default void startLoading() {
    }

    default void onDataReady() {
    }

    default void onRefresh() {
    }

    default void onResume() {
    }
}
