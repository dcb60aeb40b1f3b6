/*
 * Backs a message history list. Each row is built fresh from the message at its position as a
 * vertical layout of an optional time line above the text, aligned right when mine is set and left
 * otherwise.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

/** A conversation's messages: the time above one when it has one, one's own on the right. */
public final class HistoryAdapter extends BaseAdapter {
    private final BaseActivity activity;
    /**
     * Kept by reference, not copied, and its size is the row count.
     */
    private final List<ApiResult.Message> messages;

    /**
     * The view argument is not kept.
     */
    public HistoryAdapter(WeShopMessageHistroyListView view, BaseActivity activity, List<ApiResult.Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when messages are added or removed before a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApiResult.Message message = messages.get(position);
        // convertView is never reused, so every call builds a new row and new text views.
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(message.mine ? Gravity.RIGHT : Gravity.LEFT);
        // An empty time adds no time line, and the message text alone fills the row.
        if (message.time.length() > 0) {
            TextView time = new TextView(activity);
            time.setText(message.time);
            row.addView(time);
        }
        TextView text = new TextView(activity);
        text.setText(message.text);
        row.addView(text);
        return row;
    }
}
