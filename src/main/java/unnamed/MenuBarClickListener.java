/*
 * Closes the menu bar by calling hideMenu whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener {
    public MenuBarClickListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public final void onClick(View v) {
        menuBar.hideMenu();
    }

    private BaseMenuBar menuBar;
}
