/*
 * Builds a vertical column with one button per module of a ModulePage; each button's click hands
 * its captured module to PlaybackHelper.runAction with the given activity and no parameter.
 */
package cn.ralrotra.client3350328.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3350328.BaseActivity;
import unnamed.ActionItem;
import unnamed.ModulePage;
import unnamed.PlaybackHelper;

/** The native modules of a module page: a button an action, which runs it. */
public class ModuleLayout extends LinearLayout {
    public ModuleLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void bind(ModulePage page, final BaseActivity activity) {
        // Rebinding replaces the previous page's buttons rather than adding to them.
        removeAllViews();
        for (final ActionItem module : page.modules) {
            Button button = new Button(getContext());
            button.setText(module.title);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    PlaybackHelper.runAction(activity, module, null);
                }
            });
            addView(button);
        }
    }
}
