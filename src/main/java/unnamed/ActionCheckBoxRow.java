/*
 * Inflates the checkbox row layout into this row and keeps its checkbox in a public field, so the
 * owning action view can read or set it directly.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ActionView;

public final class ActionCheckBoxRow extends LinearLayout {
    /**
     * Inflating with this row as the root attaches the layout's views as children, so the
     * findViewById call below searches this row.
     */
    public ActionCheckBoxRow(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_checkbox_row, this);
        this.checkBox = (CheckBox) findViewById(R.id.header_checkbox);
    }

    public CheckBox checkBox;
}
