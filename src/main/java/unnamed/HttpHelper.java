/*
 * Forwards both calls to HttpClient.request, which ignores the cache arguments and fetches with a
 * GET.
 */
package unnamed;

import android.content.Context;

/** HttpClient under the name that some calls use. */
public final class HttpHelper {
    private HttpHelper() {
    }

    public static JsonNode request(Context context, String url, int cacheTime, boolean cacheable, boolean flag) throws Exception {
        return HttpClient.request(context, url, cacheTime, cacheable, flag);
    }

    public static JsonNode get(Context context, String url, int cacheTime, boolean cacheable, boolean flag) throws Exception {
        // Goes to request directly rather than through HttpClient.get, with the same result.
        return HttpClient.request(context, url, cacheTime, cacheable, flag);
    }
}
