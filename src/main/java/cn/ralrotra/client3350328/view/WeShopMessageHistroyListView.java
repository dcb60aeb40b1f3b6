/*
 * Shows a paged conversation: pages are fetched newest first and put in front of what is shown,
 * with an input bar below for sending. bind stores the query from the action, wires the send
 * button and the key callback, and starts loadMoreTask on a plain thread. The task fetches page +
 * 1 and then, on the handler, updates the paging, puts the messages in front and keeps the scroll
 * position. The loading flag is set before each start and cleared when an answer or an exception
 * arrives, so loads do not overlap. Other classes reach this state through the static accessors.
 */
package cn.ralrotra.client3350328.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.MessageInput;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.HistoryAdapter;
import unnamed.MessageSendClickListener;
import unnamed.HistoryResultListener;
import unnamed.HistoryScrollListener;
import unnamed.NoOpClickListener;

/**
 * A conversation with another user (type 200008, toUID=n): the latest messages, older pages as
 * the top shows; a message sent shows at the end. Going back tells the screen below that things
 * changed (60235).
 */
public class WeShopMessageHistroyListView extends LinearLayout {
    public HistoryAdapter adapter;
    private BaseActivity activity;
    private final UserInfo userInfo = new UserInfo();
    private final Handler handler = new Handler();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The time of a message, taken once from the first load that returns any; after that only
     * setLastTime changes it.
     */
    private String lastTime = "";
    private final List<ApiResult.Message> messages = new ArrayList<ApiResult.Message>();
    /**
     * page starts at 0, so the first request is for page 1.
     */
    private int page, pageCount;
    private boolean loading;
    private final ListView list;
    private final MessageInput input;
    private final Button send;

    /** Whom the conversation is with: the query that names the user. */
    public static final class UserInfo {
        public String params;
    }

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView hint = new TextView(context);
        hint.setText(R.string.message_older);
        hint.setOnClickListener(new NoOpClickListener(this));
        addView(hint);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new MessageInput(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        send = new Button(context);
        send.setText(R.string.send);
        bar.addView(send);
        addView(bar);
    }

    public void bind(BaseActivity activity, ActionItem action) {
        this.activity = activity;
        userInfo.params = action.actionParam;
        send.setOnClickListener(new MessageSendClickListener(this));
        activity.keyCallback = new HistoryResultListener(this);
        // Set before the thread starts, so the flag already reads true while the first page loads.
        loading = true;
        new Thread(loadMoreTask).start();
    }

    /** Loads the next older page and shows it above the messages shown. */
    private final Runnable loadMoreTask = new Runnable() {
        public void run() {
            try {
                final ApiResult.Page older = ApiClient.getMessages(activity, userInfo.params, page + 1);
                handler.post(new Runnable() {
                    public void run() {
                        loading = false;
                        // On failure page is left as it was, so the next try asks for the same
                        // page.
                        if (!older.status.success) {
                            showMessage(WeShopMessageHistroyListView.this, activity, older.status.message);
                            return;
                        }
                        page = older.page;
                        pageCount = older.pageCount;
                        // Older messages go in front: with 20 shown and 15 older arriving, the
                        // list holds 35 and the first 15 are the new ones.
                        messages.addAll(0, older.messages);
                        if (lastTime.length() == 0 && !messages.isEmpty())
                            lastTime = messages.get(messages.size() - 1).time;
                        if (adapter == null) {
                            adapter = new HistoryAdapter(WeShopMessageHistroyListView.this, activity, messages);
                            list.setAdapter(adapter);
                            // On the first page the list opens at its last message; the scroll
                            // listener is added only now, so it cannot ask for older pages before
                            // the first answer.
                            list.setSelection(messages.size() - 1);
                            list.setOnScrollListener(new HistoryScrollListener(WeShopMessageHistroyListView.this));
                        } else {
                            adapter.notifyDataSetChanged();
                            // Keeps the view still: in the example above, position 15 is the
                            // message that was first before the load.
                            list.setSelection(older.messages.size());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared on the loading thread here, whereas the success path clears it on the
                // handler.
                loading = false;
            }
        }
    };

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopMessageHistroyListView v) {
        return v.handler;
    }

    public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
        // With a null listener, the OK button only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, null).show();
    }

    public static UserInfo getUserInfo(WeShopMessageHistroyListView v) {
        return v.userInfo;
    }

    public static MessageInput getInput(WeShopMessageHistroyListView v) {
        return v.input;
    }

    public static SimpleDateFormat getTimeFormat(WeShopMessageHistroyListView v) {
        return v.timeFormat;
    }

    public static String getLastTime(WeShopMessageHistroyListView v) {
        return v.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView v, String time) {
        v.lastTime = time;
    }

    public static List<ApiResult.Message> getMessages(WeShopMessageHistroyListView v) {
        return v.messages;
    }

    public static ListView getListView(WeShopMessageHistroyListView v) {
        return v.list;
    }

    public static int getPage(WeShopMessageHistroyListView v) {
        return v.page;
    }

    public static int getPageCount(WeShopMessageHistroyListView v) {
        return v.pageCount;
    }

    public static boolean isLoading(WeShopMessageHistroyListView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMessageHistroyListView v) {
        // Only sets the flag to true; it is cleared only when a load answers or fails.
        v.loading = true;
    }

    public static Runnable getLoadMoreTask(WeShopMessageHistroyListView v) {
        return v.loadMoreTask;
    }
}
