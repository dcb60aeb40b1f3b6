/*
 * A plain EditText whose getMessageText and setMessage read and replace its whole text as a
 * String.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.widget.EditText;

/** The text of a message to send. */
public class MessageInput extends EditText {
    public MessageInput(Context context) {
        super(context);
    }

    public String getMessageText() {
        return getText().toString();
    }

    public void setMessage(String message) {
        setText(message);
    }
}
