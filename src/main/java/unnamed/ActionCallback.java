/*
 * A one-method listener interface with no arguments and no result.
 */
package unnamed;

/** Hears that the host activity finishes. */
public interface ActionCallback {
    void onFinish();
}
