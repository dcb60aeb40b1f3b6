/*
 * Hides the side menu, then calls reload on the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;

/** Row 105 of the side menu: hides the menu and has the screen load its data again. */
final class MenuRefreshClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuRefreshClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        // The activity is cast to BaseActivity, so on any other activity the click throws
        // ClassCastException.
        adapter.menuBar.hideMenu();
        ((BaseActivity) adapter.activity).reload();
    }
}
