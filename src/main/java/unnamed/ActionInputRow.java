/*
 * Inflates the text input row and keeps its icon, send button, edit field and character counter in
 * public fields. CharLimitWatcher reads the edit field and writes the counter through these
 * references.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ActionView;

public final class ActionInputRow extends LinearLayout {
    public ActionInputRow(ActionView actionView, Context context) {
        super(context);
        // Inflating with this row as the root makes the following findViewById calls search this
        // row's own children.
        inflate(context, R.layout.action_input_row, this);
        this.icon = (ImageView) findViewById(R.id.header_input_icon);
        this.sendButton = (Button) findViewById(R.id.header_input_sendbtn);
        this.inputEdit = (EditText) findViewById(R.id.header_input_edit);
        this.countText = (TextView) findViewById(R.id.header_input_count);
    }

    public ImageView icon;
    public TextView countText;
    public Button sendButton;
    public EditText inputEdit;
}
