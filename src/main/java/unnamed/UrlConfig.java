package unnamed;

import android.content.Context;

import cn.ralrotra.client3350328.R;

/**
 * Where the app's server is: the base URL is the string setting server_url unless a caller
 * names another.
 */
public final class UrlConfig {
    /** The page extension of the server's URLs, without the dot. */
    public static String extension = "aspx";

    private UrlConfig() {
    }

    public static String getBaseUrl(Context context, String serverUrl) {
        return serverUrl == null || serverUrl.length() == 0 ? context.getString(R.string.server_url) : serverUrl;
    }
}
