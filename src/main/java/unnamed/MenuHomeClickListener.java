/*
 * Closes the menu and returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;

final class MenuHomeClickListener implements View.OnClickListener {

    MenuHomeClickListener(MenuItemAdapter menuAdapter) {
        adapter = menuAdapter;
    }

    public final void onClick(View view) {
        adapter.menuBar.hideMenu();
        Intent intent = new Intent(adapter.activity, main.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing main activity and finishes the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(intent);
    }

    private MenuItemAdapter adapter;
}
