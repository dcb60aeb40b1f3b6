/*
 * Receives the request code, the result code and the returned Intent of a finished activity.
 */
package unnamed;

import android.content.Intent;

/** Takes the results that come back to the host activity. */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
