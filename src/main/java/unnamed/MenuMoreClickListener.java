/*
 * Forwards a click on a side-menu row to the menu bar's listener, when one is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.BaseMenuBar;

/**
 * Reaches the menu bar through the adapter given at construction.
 */
final class MenuMoreClickListener implements View.OnClickListener {

    MenuMoreClickListener(MenuItemAdapter menuAdapter) {
        adapter = menuAdapter;
    }

    /**
     * The menu listener is optional. Without one, the click does nothing.
     */
    public final void onClick(View view) {
        if (BaseMenuBar.getMenuListener(adapter.menuBar) != null) {
            BaseMenuBar.getMenuListener(adapter.menuBar).onMenuClick();
        }
    }

    /**
     * Declared after the methods, but the constructor always sets it before any click can arrive.
     */
    private MenuItemAdapter adapter;
}
