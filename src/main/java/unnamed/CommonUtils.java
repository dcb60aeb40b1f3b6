/*
 * Static pass-through helpers. Each method forwards its arguments unchanged to ApiClient, and the
 * private constructor prevents instances.
 */
package unnamed;

import android.content.Context;

/** ApiClient's image URLs and logging under the name that some screens call. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static String buildImageUrl(Context context, String url, int width, int height) {
        return ApiClient.buildImageUrl(context, url, width, height);
    }

    public static void logDebug(String tag, String message) {
        ApiClient.log(tag, message);
    }
}
