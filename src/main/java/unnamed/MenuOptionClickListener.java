/*
 * Hides the side menu, then starts OptionListActivity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.OptionListActivity;

/** Row 101 of the side menu: hides the menu and opens the options list. */
final class MenuOptionClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;

    MenuOptionClickListener(MenuItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.hideMenu();
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        // Every launch from this row sets isExtends to true. What that flag changes is decided by
        // OptionListActivity.
        intent.putExtra("isExtends", true);
        adapter.activity.startActivity(intent);
    }
}
