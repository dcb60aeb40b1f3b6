/*
 * Drives the item comment screen against the local AppServer. Each test opens a
 * WeShopCommentListView from a home entry, edits the server's live comment array for item "1" to
 * set up data, and reads that array back to check what the client sent. The helpers reach rows
 * through the ListView's laid-out children, so a row can be read only once it is on screen. That
 * is why open and most steps wait on a condition instead of asserting at once.
 */
package cn.ralrotra.client3350328;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3350328.view.WeShopCommentListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment list of the seed's item, opened from the home's entries, for a user logged in on the stand-in. */
public class CommentsTest extends LoggedInTest {
    /**
     * Returns only once the first row is on screen, so callers start with the first page already
     * bound.
     */
    private WeShopCommentListView open(String title) throws Exception {
        BaseActivity activity = openFromHome(title);
        WeShopCommentListView view = (WeShopCommentListView) activity.container.getChildAt(0);
        waitFor(() -> row(view, 0) != null);
        return view;
    }

    /**
     * Turns an adapter position into a child index by subtracting the first visible position, and
     * gives null when that position is not laid out; the wait in open polls on that null.
     */
    private static View row(WeShopCommentListView view, int position) {
        ListView list = WeShopCommentListView.getListView(view);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String content(WeShopCommentListView view, int position) {
        return ((TextView) row(view, position).findViewById(R.id.comment_content)).getText().toString();
    }

    /**
     * The array is the one held in server.state, so later puts and removes change the data the
     * server works from.
     */
    private JSONArray comments() throws Exception {
        return server.state.getJSONObject("items").getJSONObject("1").getJSONArray("Comments");
    }

    /**
     * IDs are 100 plus the array's current length, so each added comment gets the next number.
     * Contents run user plus index: three for "demo" give "demo0", "demo1" and "demo2", all with
     * UserID 3.
     */
    private void addComments(int count, String user, int approvals) throws Exception {
        for (int i = 0; i < count; i++) {
            comments().put(new JSONObject().put("ID", 100 + comments().length()).put("User", user).put("UserName", user).put("HpUid", 3)
                    .put("UserID", 3).put("Content", user + i).put("ApprovalCount", approvals));
        }
    }

    /** Job 1: 20 comments a page, the next as the end shows; the approval list shows the most approved first with their count. */
    @Test
    public void commentsPageAndApprovalListSorts() throws Exception {
        // With the single seed comment this makes 25: the first page holds 20, and selecting the
        // last loaded row, position 19, fetches the remaining 5.
        addComments(24, "lily", 0);
        WeShopCommentListView view = open("商品评论");
        ListView list = WeShopCommentListView.getListView(view);
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertEquals(25, list.getAdapter().getCount());

        // Index 0 is the seed comment and indexes 1 to 3 hold lily0 to lily2, so five approvals on
        // index 3 should put "lily2" at the top of the approval list.
        comments().getJSONObject(3).put("ApprovalCount", 5);
        WeShopCommentListView approvals = open("热门评价");
        assertEquals("lily2", content(approvals, 0));
        assertEquals(View.VISIBLE, row(approvals, 0).findViewById(R.id.comment_approval).getVisibility());
        assertEquals("赞同 5", ((TextView) row(approvals, 0).findViewById(R.id.comment_approval_count)).getText().toString());
        // The reply control is hidden in the approval list.
        assertEquals(View.GONE, row(approvals, 0).findViewById(R.id.html_menu).getVisibility());
    }

    /** Job 2: the filter toggles one's own comments, which page on as own, and all; with none of one's own, a toast says so and the list stays; before any list shows, its loading dialog still closes. */
    @Test
    public void filterTogglesOwnAndAll() throws Exception {
        // The entry intent is taken while the server runs, then the screen is built with the
        // server stopped, so its first load fails and an alert shows instead of a list.
        android.content.Intent entry = startedBy(tapHome("商品评论")).intent;
        server.stop();
        WeShopCommentListView unlisted = (WeShopCommentListView) org.robolectric.Robolectric.buildActivity(BaseActivity.class, entry).setup().get().container.getChildAt(0);
        waitFor(() -> latestAlert() != null);
        // The restarted server needs a fresh login, and the comment is added only after it, so the
        // view has never shown a list when the filter is tapped.
        startServer();
        loginDemo();
        addComments(1, "demo", 0);
        WeShopCommentListView.getFilterIcon(unlisted).performClick();
        // Waiting for both the own list and a closed progress dialog checks that the dialog is
        // dismissed even on a screen that never showed a list.
        waitFor(() -> WeShopCommentListView.getComments(unlisted).size() == 1 && !WeShopCommentListView.getProgressDialog(unlisted).isShowing());
        assertFalse(WeShopCommentListView.getProgressDialog(unlisted).isShowing());
        // Drops the added comment so the next part starts with only the seed comment.
        comments().remove(comments().length() - 1);

        WeShopCommentListView view = open("商品评论");
        WeShopCommentListView.getFilterIcon(view).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("你还没有发表过评论", ShadowToast.getTextOfLatestToast());
        // The seed comment stays on top because the failed filter leaves the shown list in place.
        assertEquals("很好穿", content(view, 0));

        // 21 own comments fill one page of 20 and leave demo20 for the next page.
        addComments(21, "demo", 0);
        WeShopCommentListView.getFilterIcon(view).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 20 && "demo0".equals(WeShopCommentListView.getComments(view).get(0).content));
        waitFor(() -> "demo0".equals(content(view, 0)));
        assertEquals(R.drawable.filter_own, shadowOf(WeShopCommentListView.getFilterIcon(view).getDrawable()).getCreatedFromResId());
        WeShopCommentListView.getListView(view).setSelection(19);
        waitFor(() -> WeShopCommentListView.getComments(view).size() > 20);
        assertEquals("demo20", WeShopCommentListView.getComments(view).get(20).content);
        // A second tap returns to all comments, headed again by the seed comment.
        WeShopCommentListView.getFilterIcon(view).performClick();
        waitFor(() -> "很好穿".equals(WeShopCommentListView.getComments(view).get(0).content));
        assertEquals(R.drawable.filter_all, shadowOf(WeShopCommentListView.getFilterIcon(view).getDrawable()).getCreatedFromResId());
    }

    /** Job 3: post a comment, reply to one with @name:, delete one's own; an empty one shows the stand-in's message, one the server does not answer what went wrong. */
    @Test
    public void postReplyAndDelete() throws Exception {
        WeShopCommentListView view = open("商品评论");
        // The send control is the second child of the input's parent.
        View send = ((android.view.ViewGroup) WeShopCommentListView.getCommentInput(view).getParent()).getChildAt(1);
        send.performClick();
        waitFor(() -> latestAlert() != null);
        assertEquals("评论内容不能为空", shadowOf(latestAlert()).getMessage().toString());

        // The reply control of row 0 prefills the input with its author's name.
        row(view, 0).findViewById(R.id.html_menu).performClick();
        assertEquals("@lily:", WeShopCommentListView.getCommentInput(view).getText().toString());
        WeShopCommentListView.getCommentInput(view).append("同意");
        send.performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 2);
        waitFor(() -> "@lily:同意".equals(content(view, 0)));
        // The server keeps the new comment at index 0, with the replied-to comment's ID 1 and its
        // author's UserID 3.
        assertEquals(1, comments().getJSONObject(0).getInt("ReplyID"));
        assertEquals(3, comments().getJSONObject(0).getInt("ReplyUserID"));

        // Row 0 is one's own reply, so it can be deleted; the seed comment left behind shows no
        // delete control.
        row(view, 0).findViewById(R.id.comment_delete).performClick();
        waitFor(() -> WeShopCommentListView.getComments(view).size() == 1);
        assertEquals(1, comments().length());
        assertEquals(View.GONE, row(view, 0).findViewById(R.id.comment_delete).getVisibility());

        // With the server down the send fails with a toast, and the typed text stays in the input.
        server.stop();
        // Clears earlier toasts so the wait below sees only the failure's.
        ShadowToast.reset();
        WeShopCommentListView.getCommentInput(view).setText("还在吗");
        send.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getLatestToast() != null);
        assertEquals("还在吗", WeShopCommentListView.getCommentInput(view).getText().toString());
    }

    /** Job 4: approve a comment once: the count goes up; a second time the stand-in refuses. */
    @Test
    public void approveOnce() throws Exception {
        // The seed comment has no approvals yet, so one approval takes its count to 1.
        WeShopCommentListView view = open("热门评价");
        row(view, 0).findViewById(R.id.comment_approval).performClick();
        waitFor(() -> "已赞同".equals(ShadowToast.getTextOfLatestToast()));
        TextView count = (TextView) row(view, 0).findViewById(R.id.comment_approval_count);
        assertEquals("赞同 1", count.getText().toString());
        // The refused second tap leaves both the shown count and the server's ApprovalCount at 1.
        row(view, 0).findViewById(R.id.comment_approval).performClick();
        waitFor(() -> "已经赞同过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("赞同 1", count.getText().toString());
        assertEquals(1, comments().getJSONObject(0).getInt("ApprovalCount"));
    }

}
