package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.CListView;

/**
 * Clears and reloads the list when a started page returns for an action of page type 261
 */
public final class CListActivityResultListener implements ActivityResultCallback {
    final CListView list;
    private ActionItem action;

    public CListActivityResultListener(CListView list, ActionItem action) {
        this.list = list;
        this.action = action;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code from HtmlPageLoadTask's mode 1 and page type 261 must match; the
        // adapter is emptied and notified before the reload starts on a new thread.
        if (requestCode == 60234 && action.pageType == 261) {
            CListView.getListAdapter(list).items.clear();
            CListView.getListAdapter(list).notifyDataSetChanged();
            (new Thread(new CListReloadTask(this))).start();
        }
    }
}
