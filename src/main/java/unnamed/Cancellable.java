/*
 * Both methods default to doing nothing, so an implementer may override either one or neither.
 */
package unnamed;

/** Stops a screen's work when its host is destroyed; an implementer overrides one of these. */
public interface Cancellable {
    default void cancelTasks() {
    }

    default void onDestroy() {
    }
}
