/*
 * A thin static facade. Most calls forward unchanged to ApiClient, fetchComments wraps ApiClient's
 * raw comment page in a CommentPage, and fetchAroundShops builds its own WsAroundShops request.
 * The private constructor keeps the class from being instantiated.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;

/** Calls of the server under the names the comment list's toggle and input, and the nearby shops, use. */
public final class Api {
    private Api() {
    }

    public static CommentPage fetchComments(BaseActivity activity, String params, int page, int pageSize) throws Exception {
        // This is the same raw page that ApiClient.getComments wraps as a CommentListResult; here
        // it becomes a CommentPage.
        return new CommentPage(ApiClient.commentPage(activity, params, page, pageSize));
    }

    public static CommentPostResult postComment(BaseActivity activity, long aid, String content, long replyId, long replyUserId, long uid,
            String picIds, String orderParams) throws Exception {
        return ApiClient.submitMessage(activity, aid, content, replyId, replyUserId, uid, picIds, orderParams);
    }

    public static void debug(String tag, String message) {
        ApiClient.logDebug(tag, message);
    }

    public static UrlAction processLink(BaseActivity activity, String url) {
        return ApiClient.resolveUrl(activity, url);
    }

    /** A page of the shops nearby, of a category (0: all) and with a keyword ("" none). */
    public static AroundShopResult fetchAroundShops(BaseActivity activity, int categoryId, String keyword, int page, int pageSize) throws Exception {
        // The keyword is URL-encoded as UTF-8, so spaces and non-ASCII text survive in the query.
        // It must not be null, because URLEncoder.encode throws on null.
        return new AroundShopResult(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/shoploc/WsAroundShops." + UrlConfig.extension
                + "?CategoryID=" + categoryId + "&Keyword=" + java.net.URLEncoder.encode(keyword, "UTF-8") + "&CurrentPage=" + page + "&PageSize=" + pageSize
                + UrlConfig.getCommonParams(activity), 0, true, false));
    }
}
