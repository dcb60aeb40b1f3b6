/*
 * Calls selectItem on the activity with the position given at construction and true whenever the
 * view is clicked, the same call IndexClickListener makes.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;

public final class PositionClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;
    
    public PositionClickListener(BaseActivity baseActivity, int position) {
        this.activity = baseActivity;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        this.activity.selectItem(this.position, true);
    }
}
