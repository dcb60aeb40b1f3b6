/*
 * Shows an action's comments in a paging list, with a filter icon above and a comment input below,
 * and keeps the paging and reply state that background tasks read and write through its static
 * accessors. bind must run first: it stores the host activity, creates the progress dialog,
 * installs the activity's callbacks and starts the first page load on a new thread. Network work
 * runs on new threads in CommentLoadTask, CommentFetchTask and CommentSendTask, and results reach
 * the screen as tasks posted to the view's Handler. The loading flag, pageIndex and pageCount
 * together decide when scrolling to the end asks for another page.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.PagingListView;
import unnamed.ActionItem;
import unnamed.CommentAppendTask;
import unnamed.CommentFetchTask;
import unnamed.CommentItem;
import unnamed.CommentListAdapter;
import unnamed.CommentListResult;
import unnamed.CommentListResultListener;
import unnamed.CommentLoadTask;
import unnamed.CommentRefreshTask;
import unnamed.ApprovalCommentRefreshTask;
import unnamed.CommentRetryTask;
import unnamed.CommentSendTask;
import unnamed.CommentDialogDismissListener;
import unnamed.ListAdapterConfig;
import unnamed.LoadCallback;
import unnamed.LoadingDialog;
import unnamed.ScrollListener;

/**
 * The comments of an action (type 22; 222 the comments that can be approved), 20 a page, the next
 * page as the list's end shows; the filter icon toggles all comments and one's own; the input
 * posts a comment or a reply; the side menu's refresh loads the list anew.
 */
public class WeShopCommentListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem action;
    /**
     * Created with the view, so it is bound to the looper of the thread that built the view; every
     * task posted here runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * Created only in bind and null until then.
     */
    private Dialog progressDialog;
    /**
     * The one list shared with the tasks through getComments; being final, it is changed in place
     * and never replaced.
     */
    private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
    private CommentListAdapter commentAdapter;
    private CommentListResult lastResult;
    private final PagingListView list;
    private final ImageView filterIcon;
    private final EditText commentInput;
    /**
     * Reply target: the prefix stays null, and the two ids below stay 0, until their setters run.
     */
    private String replyPrefix;
    private long replyCommentId, replyUserId;
    /**
     * pageIndex is the last page asked for and starts at 1. pageCount stays 0 until setPageCount
     * runs, so the check 1 < 0 fails and no further page is requested before a result sets it.
     */
    private int pageIndex = 1, pageCount;
    /**
     * loading is true from the start of a page load until setLoading clears it, which keeps the
     * scroll listener from starting a second load. showingOwn starts false, matching the
     * filter_all image.
     */
    private boolean loading, showingOwn;

    public WeShopCommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        filterIcon = new ImageView(context);
        filterIcon.setImageResource(R.drawable.filter_all);
        filterIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Relies on bind having created progressDialog.
                progressDialog.show();
                new Thread(new CommentFetchTask(WeShopCommentListView.this)).start();
            }
        });
        addView(filterIcon);
        list = new PagingListView(context, new ScrollListener() {
            public void onScroll(int first, int visible, int total) {
                // Example: first 15, visible 5, total 20, pageIndex 1, pageCount 3. Since 15 + 5
                // >= 20, pageIndex becomes 2 and one load starts; later scroll events see loading
                // true and do nothing. An empty list (total 0) never triggers a load.
                if (total > 0 && first + visible >= total && !loading && pageIndex < pageCount) {
                    // Set before the thread starts so the next scroll callback, which can come at
                    // once, cannot start the same page again.
                    loading = true;
                    pageIndex++;
                    new Thread(new CommentLoadTask(WeShopCommentListView.this)).start();
                }
            }
        });
        // Height 0 with weight 1 gives the list all the space left between the icon and the input
        // row.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout input = new LinearLayout(context);
        commentInput = new EditText(context);
        commentInput.setHint(R.string.item_comment_hint);
        commentInput.setBackgroundResource(R.drawable.comment_edittext_normal);
        input.addView(commentInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.send);
        send.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                new Thread(new CommentSendTask(WeShopCommentListView.this)).start();
            }
        });
        input.addView(send);
        addView(input);
    }

    /** Loads the first page of the action's comments. */
    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        this.action = action;
        // getBaseUrl reads this.action, so action must be assigned first; url then holds the
        // action's parameters.
        action.url = getBaseUrl(this);
        progressDialog = LoadingDialog.create(activity);
        // Replaces any callbacks the activity held, so only the view bound last receives them.
        activity.resultCallback = new CommentListResultListener(this);
        activity.loadCallback = new LoadCallback() {
            public void perform() {
                // Posted so the refresh runs on the handler's thread, whatever thread calls
                // perform.
                handler.post(new CommentRefreshTask(WeShopCommentListView.this));
            }
        };
        // Set before the first load so scrolling during it cannot start page 2.
        loading = true;
        new Thread(new CommentLoadTask(this)).start();
    }

    /** Loads the first page anew: the approval list through its own refresh. */
    public static void refreshComments(WeShopCommentListView v) {
        // The approval list returns here without resetting pageIndex or loading.
        if (v.action.actionType == 222) {
            new Thread(new ApprovalCommentRefreshTask(v)).start();
            return;
        }
        // Back to page 1, so isFirstPage holds for the page that arrives.
        v.pageIndex = 1;
        v.loading = true;
        new Thread(new CommentLoadTask(v)).start();
    }

    /**
     * Same effect as refreshComments.
     */
    public static void reloadComments(WeShopCommentListView v) {
        refreshComments(v);
    }

    /** A message, with retry (the list loads anew) and close. */
    public static void showError(final WeShopCommentListView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The retry goes through the handler so it runs on the handler's thread.
                v.handler.post(new CommentRetryTask(v));
            }
        }).setNegativeButton(R.string.close, new CommentDialogDismissListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopCommentListView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopCommentListView v) {
        return v.handler;
    }

    public static Dialog getProgressDialog(WeShopCommentListView v) {
        return v.progressDialog;
    }

    /**
     * The live list, not a copy.
     */
    public static ArrayList<CommentItem> getComments(WeShopCommentListView v) {
        return v.comments;
    }

    public static CommentListAdapter getCommentAdapter(WeShopCommentListView v) {
        return v.commentAdapter;
    }

    public static void setCommentAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
        v.commentAdapter = adapter;
    }

    public static String getReplyPrefix(WeShopCommentListView v) {
        return v.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
        v.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView v) {
        return v.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView v, long id) {
        v.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView v) {
        return v.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView v, long id) {
        v.replyUserId = id;
    }

    public static int getPageIndex(WeShopCommentListView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(WeShopCommentListView v, int pageIndex) {
        v.pageIndex = pageIndex;
    }

    public static int getPageCount(WeShopCommentListView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopCommentListView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static ActionItem getAction(WeShopCommentListView v) {
        return v.action;
    }

    public static PagingListView getListView(WeShopCommentListView v) {
        return v.list;
    }

    public static CommentListResult getLastResult(WeShopCommentListView v) {
        return v.lastResult;
    }

    public static void setLastResult(WeShopCommentListView v, CommentListResult result) {
        v.lastResult = result;
    }

    /** Whether a page is loading. */
    public static void setLoading(WeShopCommentListView v, boolean loading) {
        v.loading = loading;
    }

    /** Shows the page just loaded. */
    public static void showLoadedPage(WeShopCommentListView v) {
        // Posted so the append runs on the handler's thread even when called from the loading
        // thread.
        v.handler.post(new CommentAppendTask(v));
    }

    /** Whether the page shown replaces the list: the first does. */
    public static boolean isFirstPage(WeShopCommentListView v) {
        // Example: after a refresh pageIndex is 1, giving true; after the scroll listener raised
        // it to 2, false. A value of 0 also counts as first.
        return v.pageIndex <= 1;
    }

    public static ListAdapterConfig newAdapterConfig(WeShopCommentListView v) {
        // A new default config on each call; v is not read.
        return new ListAdapterConfig();
    }

    public static boolean isShowingOwn(WeShopCommentListView v) {
        return v.showingOwn;
    }

    public static void setShowingOwn(WeShopCommentListView v, boolean showingOwn) {
        v.showingOwn = showingOwn;
    }

    /** The parameters of the action's comments, e.g. "Type=item&Aid=1&Uid=9". */
    public static String getBaseUrl(WeShopCommentListView v) {
        return v.action.actionParam;
    }

    public static ImageView getFilterIcon(WeShopCommentListView v) {
        return v.filterIcon;
    }

    public static InputMethodManager getInputManager(WeShopCommentListView v) {
        return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getCommentInput(WeShopCommentListView v) {
        return v.commentInput;
    }
}
