/*
 * Selects the item at a fixed index on the activity when the view is clicked, passing true as
 * selectItem's second argument; the index is set at construction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;

public final class IndexClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;
    
    public IndexClickListener(BaseActivity baseActivity, int index) {
        this.activity = baseActivity;
        this.index = index;
    }
    
    @Override
    public final void onClick(View view) {
        this.activity.selectItem(this.index, true);
    }
}
