package unnamed;

import cn.ralrotra.client3350328.BaseActivity;

/** ApiClient's comment calls under the names the comment list's toggle and input use. */
public final class Api {
    private Api() {
    }

    public static CommentPage fetchComments(BaseActivity activity, String params, int page, int pageSize) throws Exception {
        return new CommentPage(ApiClient.commentPage(activity, params, page, pageSize));
    }

    public static SearchResult postComment(BaseActivity activity, long aid, String content, long replyId, long replyUserId, long uid,
            String picIds, String orderParams) throws Exception {
        return ApiClient.submitMessage(activity, aid, content, replyId, replyUserId, uid, picIds, orderParams);
    }
}
