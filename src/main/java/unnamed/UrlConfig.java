/*
 * Builds the parts of the server's URLs: the base address, which falls back to the server_url
 * string resource, and the query tail that every request carries. getUrlSuffix, getAuthParams and
 * getQueryParams all return getCommonParams unchanged, so they give the same string. The login
 * sent is loginString when it is set, else the current user's.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.R;

/**
 * Where the app's server is: the base URL is the string setting server_url unless a caller
 * names another.
 */
public final class UrlConfig {
    /** The page extension of the server's URLs, without the dot. */
    public static String extension = "aspx";
    /**
     * These copies take the value of extension when the class loads; assigning extension later
     * does not change them.
     */
    public static String pageExtension = extension, pageSuffix = extension, suffix = extension, pageExt = extension;
    /** The stored login's string, sent with every call; empty when no one is logged in. */
    public static String loginString = "";

    private UrlConfig() {
    }

    public static String getBaseUrl(Context context, String serverUrl) {
        // Null and empty both fall back to the resource, so passing "" always gives the configured
        // server.
        return serverUrl == null || serverUrl.length() == 0 ? context.getString(R.string.server_url) : serverUrl;
    }

    public static String getServerUrl(Context context, String serverUrl) {
        return getBaseUrl(context, serverUrl);
    }

    public static String getUrlSuffix(Context context) {
        return getCommonParams(context);
    }

    /** The parameters of the passport calls (login, password, user): the same as every call's. */
    public static String getAuthParams(Context context) {
        return getCommonParams(context);
    }

    /** The parameters that every call of the server carries after its own, as "&k=v...": the app's version and the login. */
    public static String getCommonParams(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "";
        }
        // Example: version 1.0 and login abc give &Client=android&Version=1.0&LoginStr=abc. With
        // no login the LoginStr pair is left out, and a version that cannot be read leaves
        // Version= with nothing after it.
        return "&Client=android&Version=" + version + (getLoginString().length() > 0 ? "&LoginStr=" + getLoginString() : "");
    }

    public static String getQueryParams(Context context) {
        return getCommonParams(context);
    }

    /** The login of the account, else of the user logged in by phone; "" when no one is. */
    public static String getLoginString() {
        return loginString.length() > 0 ? loginString : MyApplication.currentUser != null ? MyApplication.currentUser.loginString : "";
    }
}
