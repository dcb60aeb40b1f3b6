/*
 * Builds server URLs and wraps each JsonNode answer in its result type. Most calls go through
 * requestPage, which passes a cacheable flag that each caller chooses. Many public names are
 * aliases that forward to one implementation, so changing that implementation changes every alias.
 * Alongside the network calls, the class offers logging, image URL building, link resolution and
 * simple dialogs. Only the touch listener needs an instance; everything else is static.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import java.net.URLEncoder;

import cn.ralrotra.client3350328.AlbumActivity;
import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.MyApplication;

/**
 * The calls of the app's server that return a parsed result, and the URLs of its images. The
 * methods that share a URL are the same call under the names that the screens use. An instance
 * notes where a touch on the album begins; the album's Gallery itself moves a swipe's picture.
 */
public final class ApiClient implements TouchEventListener {
    /**
     * The album whose touch start coordinates this listener writes.
     */
    private final AlbumActivity album;

    public ApiClient(AlbumActivity album) {
        this.album = album;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is recorded. Moves and lifts are ignored, so the stored point stays
        // where the current gesture began.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AlbumActivity.setTouchX(album, event.getX());
            AlbumActivity.setTouchY(album, event.getY());
        }
    }

    /** Usage statistics of the app's own (setting statclient 2): each start, resume and pause is logged. */
    public static void initStat(Context context) {
        // These three calls only write to the debug log under the tag "Stat"; nothing else is done
        // with the statistics here.
        log("Stat", "start " + context.getClass().getSimpleName());
    }

    public static void onStatResume(Context context) {
        log("Stat", "resume " + context.getClass().getSimpleName());
    }

    public static void onStatPause(Context context) {
        log("Stat", "pause " + context.getClass().getSimpleName());
    }

    public static void log(String message) {
        Log.d("ApiClient", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Both this method and logDebug end in Log.d, so their messages appear at the same level as
     * log.
     */
    public static void debug(String tag, String message) {
        log(tag, message);
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        // The only method here that logs at error level and passes the throwable, so the stack
        // trace is printed.
        Log.e(tag, message, error);
    }

    /** A page of the app's server: its path, the query, then the common parameters. */
    private static JsonNode requestPage(Context context, String path, String query, boolean cacheable) throws Exception {
        // Example: the path "/weshop/item/WsItemImage" with the query "ItemId=5" becomes base +
        // "/weshop/item/WsItemImage." + extension + "?ItemId=5", followed by the common
        // parameters. An empty query, as in fetchCart, puts the common parameters right after "?".
        // Every page call passes the same 0 and final false to HttpClient.request.
        return HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + path + "." + UrlConfig.extension + "?" + query
                + UrlConfig.getCommonParams(context), 0, cacheable, false);
    }

    /**
     * One page of a content page: the page that zid, actionId, sourceId and actionParam name, at
     * a text optimisation and a width for its images; refresh "1" asks for it anew.
     */
    public static HtmlPage fetchHtmlPage(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int textOptimize,
                                         String echoCode, String refresh, int maxWidth, ActionItem item, boolean noCache) throws Exception {
        // actionParam, sourceId, echoCode and refresh are inserted without encoding, so each must
        // already be query-safe, and actionParam must be a fragment such as "a=1&b=2". Passing
        // noCache true sends cacheable false.
        return new HtmlPage(requestPage(context, "/weshop/content/WsContentShow", "ZID=" + zid + "&ActionID=" + actionId
                + "&SourceID=" + sourceId + "&" + actionParam + "&CurrentPage=" + page + "&TextOptimize=" + textOptimize
                + "&EchoCode=" + echoCode + "&Refresh=" + refresh + "&MaxWidth=" + maxWidth, !noCache));
    }

    public static HtmlPage fetchDetailPage(Context context, int zid, int actionId, String sourceId, String actionParam, int page, int textOptimize,
                                           String echoCode, String refresh, int maxWidth, ActionItem item, boolean noCache) throws Exception {
        return fetchHtmlPage(context, zid, actionId, sourceId, actionParam, page, textOptimize, echoCode, refresh, maxWidth, item, noCache);
    }

    public static HtmlPage loadContentShow(Context context, int itemId, int itemType, String url, String itemParam, int page, int textOptimize,
                                           String navId, String refresh, int maxWidth, ActionItem item, boolean noCache) throws Exception {
        // Same call as fetchHtmlPage: itemId becomes the ZID, itemType the ActionID, url the
        // SourceID, itemParam the query fragment and navId the EchoCode.
        return fetchHtmlPage(context, itemId, itemType, url, itemParam, page, textOptimize, navId, refresh, maxWidth, item, noCache);
    }

    /** A weibo page: the item's page whose source is url. */
    public static HtmlPage request(Context context, String url, String title, String sourceId, String query, int page, int textOptimize,
                                   String echoCode, String refresh, int maxWidth, ActionItem item, boolean noCache) throws Exception {
        // ZID and ActionID come from item, which therefore must not be null; url becomes the
        // SourceID and query the extra fragment.
        return fetchHtmlPage(context, item.zid, item.actionId, url, query, page, textOptimize, echoCode, refresh, maxWidth, item, noCache);
    }

    /** A person page: the item's page whose source is source. */
    public static HtmlPage loadPersonDetail(Context context, String source, int id, String sourceId, String params, int page, int textOptimize,
                                           String echoCode, String refresh, int maxWidth, ActionItem item, boolean noCache) throws Exception {
        // Uses item.zid, but takes the ActionID from the id argument; source becomes the SourceID
        // and params the fragment.
        return fetchHtmlPage(context, item.zid, id, source, params, page, textOptimize, echoCode, refresh, maxWidth, item, noCache);
    }

    /** The user's receiver addresses. */
    public static ReceiverInfo fetchReceiverInfo(Context context) throws Exception {
        // Passes cacheable false, as fetchCart does, unlike most reads here.
        return new ReceiverInfo(requestPage(context, "/weshop/user/WsReceiverList", "", false));
    }

    public static ReceiverInfo getReceiverInfo(Context context) throws Exception {
        return fetchReceiverInfo(context);
    }

    /** Saves a changed address (also its being the default). */
    public static LoadResult updateReceiverAddress(Context context, ReceiverAddress address) throws Exception {
        // The free-text fields are UTF-8 URL-encoded and must not be null; id, province, city,
        // district and isDefault are appended as they are. The result is built from the answer's
        // StatusInfo object, not from its root.
        return new LoadResult(requestPage(context, "/weshop/user/WsReceiverUpdate", "ID=" + address.id + "&Province=" + address.province
                + "&City=" + address.city + "&District=" + address.district + "&postCode=" + URLEncoder.encode(address.postCode, "UTF-8")
                + "&address=" + URLEncoder.encode(address.address, "UTF-8") + "&receiverName=" + URLEncoder.encode(address.receiverName, "UTF-8")
                + "&mobileNumber=" + URLEncoder.encode(address.mobileNumber, "UTF-8")
                + "&IsDefault=" + address.isDefault, false).getField("StatusInfo"));
    }

    /** The regions under a region; 1 names the country, whose regions are the provinces. */
    public static CityListResult getCityList(Context context, int parentId) throws Exception {
        return new CityListResult(requestPage(context, "/weshop/user/WsCityList", "ParentID=" + parentId, true));
    }

    public static CityListResult loadCityList(Context context, int parentId) throws Exception {
        return getCityList(context, parentId);
    }

    public static ModulePage loadModulePage(Context context, String moduleId, String param) throws Exception {
        // param follows "&" without encoding, and so does moduleId, so both must already be
        // query-safe.
        return new ModulePage(requestPage(context, "/weshop/module/WsModulePage", "ModuleID=" + moduleId + "&" + param, true));
    }

    /**
     * What a link means: "actiongroup:N" is an app link to the server's action group N;
     * "actionitems:N" loads that group and runs its first action; mailto:, geo: and tel: go to the
     * system (ACTION_VIEW); any other is a web page.
     */
    public static UrlAction resolveUrl(Context context, String url) {
        // These schemes are checked first, so they are never returned as web pages. If no app
        // handles the scheme, startActivity throws ActivityNotFoundException, which is not caught
        // here.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return new UrlAction(false, null, "");
        }
        if (url.startsWith("actiongroup:"))
            return new UrlAction(false, LinkType.ACTIONGROUP, url.substring(12));
        if (url.startsWith("actionitems:")) {
            try {
                // This prefix is also 12 characters, so "actionitems:7" asks WsActionItems for
                // GroupID=7. The request runs on the caller's thread, before the method returns.
                java.util.ArrayList<ActionItem> group = ActionItem.list(requestPage(context, "/weshop/index/WsActionItems", "GroupID=" + url.substring(12), true), "Actions");
                // An empty group runs nothing, and a failed request is only logged. In both cases
                // the caller gets an action that opens nothing.
                if (!group.isEmpty())
                    PlaybackHelper.runAction(context, group.get(0), null);
            } catch (Exception e) {
                log(e.toString());
            }
            return new UrlAction(false, null, "");
        }
        // Any other URL, including a relative one, comes back unchanged with its first flag true.
        return new UrlAction(true, null, url);
    }

    public static UrlAction handleUrl(Context context, String url) {
        return resolveUrl(context, url);
    }

    /** One page of the list that an action opens. */
    public static FavListResult fetchList(BaseActivity activity, ActionItem action, String keyword, int page, int cacheTime, String filter) throws Exception {
        // Unlike the requestPage calls, this one passes the caller's cacheTime on to HttpClient.
        // filter is appended directly after the page number, so it must be empty or start with
        // "&".
        return new FavListResult(HttpClient.request(activity, UrlConfig.getBaseUrl(activity, "") + "/weshop/list/WsList." + UrlConfig.extension
                + "?ZID=" + action.zid + "&ActionID=" + action.actionId + "&SourceID=" + action.sourceId + "&" + action.actionParam
                + "&CurrentPage=" + page + filter + UrlConfig.getCommonParams(activity), cacheTime, true, false));
    }

    /** The list of a grid's request: its chosen image's, else its action's. */
    public static FavListResult fetchList(BaseActivity activity, ListRequest request, String keyword, int page, int cacheTime, String filter) throws Exception {
        ActionItem action = request.action;
        // With a chosen image, a fresh item keeps the action's zid, actionId and sourceId but uses
        // itemId as the whole fragment in place of actionParam. The request's own action is not
        // modified.
        if (request.itemId != null) {
            action = new ActionItem();
            action.zid = request.action.zid;
            action.actionId = request.action.actionId;
            action.sourceId = request.action.sourceId;
            action.actionParam = request.itemId;
        }
        return fetchList(activity, action, keyword, page, cacheTime, filter);
    }

    public static FavListResult loadList(BaseActivity activity, ActionItem action, String keyword, int page, int cacheTime, String filter) throws Exception {
        return fetchList(activity, action, keyword, page, cacheTime, filter);
    }

    /** One page of a compact product list. */
    public static ProductListResult getList(Context context, String listId, int page, int pageSize) throws Exception {
        // listId is not encoded, so it must be query-safe as given.
        return new ProductListResult(requestPage(context, "/weshop/item/WsItemList", "ListID=" + listId + "&CurrentPage=" + page
                + "&PageSize=" + pageSize, true));
    }

    /**
     * The URL of an image at a size (0: as it comes); a path without a host is on the app's
     * server.
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        // url must not be null. Any URL not starting with "http", which also covers "https", is
        // treated as relative: "img/a.jpg" becomes base + "/img/a.jpg".
        if (!url.startsWith("http"))
            url = UrlConfig.getBaseUrl(context, "") + "/" + url;
        // The size is joined with "?" or with "&" when a query already exists: "a.jpg?v=2" at
        // width 200 and height 0 becomes "a.jpg?v=2&w=200&h=0".
        return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
    }

    /**
     * This and every other width-only variant pass height 0; the two-size variants pass both
     * values unchanged.
     */
    public static String buildImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, 0);
    }

    /** The user's cart. */
    public static CartResult fetchCart(Context context) throws Exception {
        return new CartResult(requestPage(context, "/weshop/cart/WsCart", "", false));
    }

    /**
     * getImageUrl, getThumbnailUrl, getSizedImageUrl and the width-only names are all plain
     * aliases of buildImageUrl.
     */
    public static String getImageUrl(Context context, String url, int width, int height) {
        return buildImageUrl(context, url, width, height);
    }

    public static String getImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, 0);
    }

    public static String getThumbnailUrl(Context context, String url, int width, int height) {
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

    /** Removes the item from the user's favourites. */
    public static FavResult removeFavorite(BaseActivity activity, long itemId, long gid) throws Exception {
        // itemId and gid are appended as numbers; the result wraps the whole answer, not only
        // StatusInfo.
        return new FavResult(requestPage(activity, "/weshop/item/WsUserFavDel", "ItemId=" + itemId + "&gid=" + gid, true));
    }

    /** The image of an item. */
    public static ItemImageResult getItemImage(Context context, long itemId) throws Exception {
        return new ItemImageResult(requestPage(context, "/weshop/item/WsItemImage", "ItemId=" + itemId, true));
    }

    /**
     * Posts a comment on aid, as a reply to comment replyId of user replyUserId when they are not
     * 0, for the target uid, with the ids of its pictures and the order's parameters, if any.
     */
    public static CommentPostResult submitMessage(BaseActivity activity, long aid, String content, long replyId, long replyUserId, long uid,
            String picIds, String orderParams) throws Exception {
        // content and picIds are UTF-8 encoded and must not be null, and an empty picIds still
        // sends "PicIds=". orderParams must not be null either: "OID=9" is appended as "&OID=9",
        // while "" adds nothing.
        return new CommentPostResult(requestPage(activity, "/weshop/item/WsCommentAdd", "Aid=" + aid
                + "&Content=" + URLEncoder.encode(content, "UTF-8") + "&ReplyID=" + replyId + "&ReplyUserID=" + replyUserId + "&Uid=" + uid
                + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8") + (orderParams.length() > 0 ? "&" + orderParams : ""), true));
    }

    /** Deletes one's own comment. */
    public static LoadResult deleteComment(BaseActivity activity, long commentId) throws Exception {
        // As with the address update, the result is built from the answer's StatusInfo object.
        return new LoadResult(requestPage(activity, "/weshop/item/WsCommentDel", "CommentID=" + commentId, true).getField("StatusInfo"));
    }

    /** A page of the comments that params name (Aid: the item; self=1: only one's own), 20 or pageSize a page. */
    static JsonNode commentPage(BaseActivity activity, String params, int page, int pageSize) throws Exception {
        // params comes first and needs no leading "&": "Aid=12&self=1" at page 2 with size 20
        // gives "Aid=12&self=1&CurrentPage=2&PageSize=20".
        return requestPage(activity, "/weshop/item/WsCommentList", params + "&CurrentPage=" + page + "&PageSize=" + pageSize, true);
    }

    public static CommentListResult getComments(BaseActivity activity, String params, int page, int pageSize) throws Exception {
        return new CommentListResult(commentPage(activity, params, page, pageSize));
    }

    /** The comments that can be approved, the most approved first. */
    public static CommentListResult getApprovalComments(BaseActivity activity, String params, int page, int pageSize) throws Exception {
        // Adds Approval=1 after the caller's parameters, with the same page and size following.
        return new CommentListResult(commentPage(activity, params + "&Approval=1", page, pageSize));
    }

    /** A page of the user's orders; params filters them (e.g. State=shipped). */
    public static OrderListResult getOrderList(BaseActivity activity, String params, int pageSize, int page) throws Exception {
        // Here pageSize comes before page in the argument list, unlike in the comment calls.
        return new OrderListResult(requestPage(activity, "/weshop/order/WsOrderList", params + "&CurrentPage=" + page
                + "&PageSize=" + pageSize, true));
    }

    public static OrderDetail loadOrderDetail(BaseActivity activity, long orderId) throws Exception {
        return new OrderDetail(requestPage(activity, "/weshop/order/WsOrderDetail", "OID=" + orderId, true));
    }

    /** The parcels of an order and the track of the one that params names (else the first). */
    public static LogisticResponse getLogistics(BaseActivity activity, String params) throws Exception {
        // params is the entire query, so callers supply every separator themselves.
        return new LogisticResponse(requestPage(activity, "/weshop/order/WsOrderLogistic", params, true));
    }

    public static CommentPostResult submitEvaluation(BaseActivity activity, long aid, String content, long replyId, long replyUserId, long uid,
            String picIds, String orderParams) throws Exception {
        // Sends the same WsCommentAdd request as submitMessage; only the name differs.
        return submitMessage(activity, aid, content, replyId, replyUserId, uid, picIds, orderParams);
    }

    /** The user's albums on the server. */
    public static java.util.ArrayList<CoverInfo> getAlbums(BaseActivity activity) throws Exception {
        // The answer's list is parsed by CoverInfo.list rather than wrapped in a result object.
        return CoverInfo.list(requestPage(activity, "/weshop/upload/WsAlbumList", "", true));
    }

    /** The user centre of the user logged in. */
    public static AvatarResult getUserInfo(Context context) throws Exception {
        return new AvatarResult(requestPage(context, "/weshop/user/WsUserCenter", "", true));
    }

    public static AvatarResult getAvatarResult(Context context) throws Exception {
        return getUserInfo(context);
    }

    /** A personal centre: of the user that params name (&hpUid=n), else one's own. */
    public static HomePageData getHomePage(Context context, String params, int page, int pageSize) throws Exception {
        // params leads the query, so the "&hpUid=5" that callers pass yields
        // "?&hpUid=5&CurrentPage=…", while an empty params asks for the user's own centre.
        return new HomePageData(requestPage(context, "/weshop/user/WsHomePage", params + "&CurrentPage=" + page + "&PageSize=" + pageSize, true));
    }

    /** What the server says of a user now. */
    public static QueryResult queryUser(BaseActivity activity, long userId) throws Exception {
        // userId is sent as hpUid, the same parameter that the home page and the dynamics calls
        // use.
        return new QueryResult(requestPage(activity, "/weshop/user/WsUserQuery", "hpUid=" + userId, true));
    }

    /** A page of the news of one's friends. */
    public static DynamicListResult getFriendDynamics(Context context, int page, int pageSize) throws Exception {
        return new DynamicListResult(requestPage(context, "/weshop/user/WsFriendDynamics", "CurrentPage=" + page + "&PageSize=" + pageSize, true));
    }

    /** A page of the news of a user's friends ("" the user logged in), in the app's context. */
    public static DynamicListResult getDynamicList(String userId, int page, int pageSize) throws Exception {
        // Uses MyApplication.instance, so callers need no context. An empty userId sends "hpUid="
        // with no value.
        return new DynamicListResult(requestPage(MyApplication.instance, "/weshop/user/WsFriendDynamics", "hpUid=" + userId
                + "&CurrentPage=" + page + "&PageSize=" + pageSize, true));
    }

    /** A page of a conversation (params names the other user, toUID=n); page 1 the latest. */
    public static ApiResult.Page getMessages(BaseActivity activity, String params, int page) throws Exception {
        // Only the page number is added, with no page size, so params must name the other user
        // without a trailing "&".
        return new ApiResult.Page(requestPage(activity, "/weshop/user/WsMsgList", params + "&CurrentPage=" + page, true));
    }

    public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean indeterminate) {
        // ProgressDialog.show creates and displays the dialog at once, and returns it so the
        // caller can dismiss it later.
        return android.app.ProgressDialog.show(context, title, message, indeterminate);
    }

    /** A message with its title and icon. */
    public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
        // The single OK button only dismisses the dialog; nothing else runs when it is pressed.
        new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
        showAlert(activity, title, message, icon);
    }

    /** The pay string of an order (or of a cart's orders) for a pay type (1 Alipay, 2 UnionPay). */
    public static PayResponse getPayInfo(Context context, String orderIds, int payType) throws Exception {
        // orderIds is sent as the SourceID exactly as given. This is the one call under /pay
        // rather than /weshop.
        return new PayResponse(requestPage(context, "/pay/PayGet", "SourceID=" + orderIds + "&PayType=" + payType, true));
    }

    /** A buy-now order to confirm, of the item and sku that params name. */
    public static OrderSubmitInfo getOrderSubmitInfo(Context context, String params) throws Exception {
        // params is the whole query, naming the item and the sku as the caller builds them.
        return new OrderSubmitInfo(requestPage(context, "/weshop/order/WsOrderConfirm", params, true));
    }

    /** The price of a count of a sku sent to a receiver. */
    public static PriceInfoResult fetchPriceInfo(BaseActivity activity, String itemKey, int count, long receiverId, long skuId) throws Exception {
        // itemKey is appended without encoding; count, receiverId and skuId are plain numbers.
        return new PriceInfoResult(requestPage(activity, "/weshop/order/WsPriceInfo", "ItemKey=" + itemKey + "&Count=" + count
                + "&ReceiverId=" + receiverId + "&SkuId=" + skuId, true));
    }

    /** The order of the cart's lines that params name (ItemKeys=k1,k2), to confirm. */
    public static OrderCartInfo getOrderCartInfo(Context context, String params) throws Exception {
        // As in getOrderSubmitInfo, params is the complete query.
        return new OrderCartInfo(requestPage(context, "/weshop/order/WsOrderCartConfirm", params, true));
    }
}
