/*
 * Each click starts a MessageSendTask on a new thread and passes it this listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

/** The conversation's send button: sends what the input holds. */
public final class MessageSendClickListener implements View.OnClickListener {
    /**
     * The send task and its result runnables reach the view through this field.
     */
    final WeShopMessageHistroyListView view;

    public MessageSendClickListener(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View button) {
        new Thread(new MessageSendTask(this)).start();
    }
}
