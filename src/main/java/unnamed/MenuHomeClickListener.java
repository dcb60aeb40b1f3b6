package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.main;

final class MenuHomeClickListener implements View.OnClickListener {

    MenuHomeClickListener(MenuItemAdapter menuAdapter) {
        adapter = menuAdapter;
    }

    /**
     * Hides the menu before starting main. setFlags replaces any flags already present, and
     * addFlags combines the second flag with the first.
     */
    public final void onClick(View paramView) {
        adapter.menuBar.hideMenu();
        Intent localIntent = new Intent(adapter.activity, main.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.activity.startActivity(localIntent);
    }

    private MenuItemAdapter adapter;
}
