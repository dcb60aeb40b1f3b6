/*
 * Resets a list to page 1, marks it as refreshing, then runs its load.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListView;

/** Loads a list again from its first page, on the thread that runs it. */
final class CListReloadTask implements Runnable {
    private final CListActivityResultListener listener;

    CListReloadTask(CListActivityResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CListView.setPage(listener.list, 1);
        CListView.setRefresh(listener.list, true);
        // run is called directly rather than posted, so the load finishes on this task's thread
        // before run returns.
        CListView.getLoadRunnable(listener.list).run();
    }
}
