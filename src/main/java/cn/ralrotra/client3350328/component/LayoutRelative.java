package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The container in which a host activity shows its screen. */
public class LayoutRelative extends RelativeLayout {
    public LayoutRelative(Context context) {
        super(context);
    }
}
