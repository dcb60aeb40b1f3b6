/*
 * Builds a fresh ActionItem of type 10 from the push message and passes it to runAction with the
 * alert screen as context, so it opens through the content-page task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.AlarmAlert;

/** View: the pushed content opens, its page named by zid scid, actionId zhuiType and source zhuiId. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    private final AlarmAlert alert;
    private final PushMessage message;

    public PositiveClickListener(AlarmAlert alert, PushMessage message) {
        this.alert = alert;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActionItem content = new ActionItem();
        content.type = 10;
        content.zid = message.scid;
        // Paired fields get the same value, so code reading either name sees it.
        content.actionId = content.id = message.zhuiType;
        // zhuiId becomes its decimal string; for example, 42 becomes "42".
        content.sourceId = content.url = content.source = String.valueOf(message.zhuiId);
        content.keepHistory = content.keepInHistory = true;
        PlaybackHelper.runAction(alert, content, null);
    }
}
