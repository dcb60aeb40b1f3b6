/*
 * Shows a purchase's outcome and a button back to the home screen, and installs this view's finish
 * and key handlers on the hosting activity. The constructor builds the layout; bind must run
 * before any click, because the home button's listener reads the activity that bind stores.
 */
package cn.ralrotra.client3350328.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.main;
import unnamed.FinishActionListener;
import unnamed.FinishResultListener;

/** The end of a purchase (type 200003): whether it went through; closing it reports back; Back to home returns to the home. */
public class WeShopFinishView extends LinearLayout {
    private BaseActivity activity;
    private final TextView result;

    public WeShopFinishView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        result = new TextView(context);
        addView(result);
        Button home = new Button(context);
        home.setText(R.string.menu_home);
        home.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // CLEAR_TOP with SINGLE_TOP reuses a main instance already in the task and
                // finishes the screens above it, instead of stacking a new one.
                activity.startActivity(new Intent(activity, main.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        });
        addView(home);
    }

    public void bind(BaseActivity activity, boolean bought) {
        this.activity = activity;
        result.setText(bought ? R.string.buy_ok : R.string.buy_not_paid);
        activity.finishCallback = new FinishActionListener(this);
        activity.keyCallback = new FinishResultListener(this);
    }

    public static BaseActivity getActivity(WeShopFinishView v) {
        return v.activity;
    }
}
