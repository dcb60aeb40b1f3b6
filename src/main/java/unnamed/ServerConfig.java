/*
 * Forwards calls to UrlConfig. extension is copied from UrlConfig.extension when the class loads,
 * so later reassignments there do not show up here.
 */
package unnamed;

import android.content.Context;

/** UrlConfig under the name the shop and order calls use. */
public final class ServerConfig {
    public static String extension = UrlConfig.extension;

    private ServerConfig() {
    }

    public static String getBaseUrl(Context context, String serverUrl) {
        return UrlConfig.getBaseUrl(context, serverUrl);
    }

    public static String getCommonParams(Context context) {
        return UrlConfig.getCommonParams(context);
    }
}
