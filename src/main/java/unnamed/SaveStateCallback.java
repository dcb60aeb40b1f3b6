/*
 * Implementers write their state into outState; the bundle belongs to the host.
 */
package unnamed;

import android.os.Bundle;

/** Saves a screen's state into its host's bundle. */
public interface SaveStateCallback {
    void onSaveInstanceState(Bundle outState);
}
