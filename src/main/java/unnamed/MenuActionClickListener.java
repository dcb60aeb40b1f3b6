/*
 * Binds one row of the side menu to its ActionItem.
 */
package unnamed;

import android.view.View;

/** An action row of the side menu: hides the menu and runs the row's action. */
final class MenuActionClickListener implements View.OnClickListener {
    private MenuItemAdapter adapter;
    private ActionItem item;

    MenuActionClickListener(MenuItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        // The menu is hidden before the action runs. The action then gets the adapter's activity
        // and a null third argument.
        adapter.menuBar.hideMenu();
        PlaybackHelper.runAction(adapter.activity, item, null);
    }
}
