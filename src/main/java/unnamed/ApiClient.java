package unnamed;

import android.content.Context;
import android.util.Log;

import cn.ralrotra.client3350328.BaseActivity;

/**
 * The calls of the app's server that return a parsed result, and the URLs of its images. The
 * methods that share a URL are the same call under the names that the screens use.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static void log(String message) {
        Log.d("ApiClient", message);
    }

    /**
     * One page of the list that an action opens. A thumbnail's parameter (itemId), once set,
     * stands for the action's own.
     */
    public static FavListResult fetchList(BaseActivity activity, ActionItem action, String keyword, int page, int cacheTime, String filter) throws Exception {
        String param = action.itemId != null ? action.itemId : action.actionParam;
        return new FavListResult(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/list/WsList." + UrlConfig.extension
                + "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + action.sourceId + "&" + param
                + "&CurrentPage=" + page + filter + UrlConfig.getCommonParams(activity), cacheTime, true, false));
    }

    public static FavListResult loadList(BaseActivity activity, ActionItem action, String keyword, int page, int cacheTime, String filter) throws Exception {
        return fetchList(activity, action, keyword, page, cacheTime, filter);
    }

    /** One page of a compact product list. */
    public static ProductListResult getList(Context context, String listId, int page, int pageSize) throws Exception {
        return new ProductListResult(HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsItemList." + UrlConfig.extension
                + "?ListID=" + listId + "&CurrentPage=" + page + "&PageSize=" + pageSize + UrlConfig.getCommonParams(context), 0, true, false));
    }

    /**
     * The URL of an image at a size (0: as it comes); a path without a host is on the app's
     * server.
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        if (!url.startsWith("http"))
            url = UrlConfig.getBaseUrl(context, "") + "/" + url;
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    public static String getImageUrl(Context context, String url, int width, int height) {
        return buildImageUrl(context, url, width, height);
    }

    public static String getSizedImageUrl(Context context, String url, int width, int height) {
        return buildImageUrl(context, url, width, height);
    }

    public static String buildImageUrlForWidth(Context context, String url, int width) {
        return buildImageUrl(context, url, width, 0);
    }

    public static String getWidthImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, 0);
    }
}
