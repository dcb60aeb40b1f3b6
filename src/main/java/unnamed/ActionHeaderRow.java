/*
 * Inflates the header row layout and looks up its two relative layouts, its icon and its action
 * button once. It keeps them in public fields, so the caller can fill and wire them without
 * repeating view lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.ActionView;

public final class ActionHeaderRow extends LinearLayout {
    public ActionHeaderRow(ActionView actionView, Context context) {
        super(context);
        inflate(context, R.layout.action_header_row, this);
        this.headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        this.footerLayout = (RelativeLayout) findViewById(R.id.header_layout_2);
        this.avatarView = (ImageView) findViewById(R.id.header_icon);
        this.actionButton = (Button) findViewById(R.id.header_action);
    }

    /**
     * Each field is null if the inflated layout has no view with the matching id, because
     * findViewById returns null in that case.
     */
    public RelativeLayout headerLayout;
    public RelativeLayout footerLayout;
    public ImageView avatarView;
    public Button actionButton;
}
