/*
 * Background job that fetches one page of the full list and hands the outcome back to the UI
 * thread through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListFullView;

public final class ListLoadRunnable implements Runnable {

    public ListLoadRunnable(CListFullView listView) {
        this.listView = listView;
    }
    
    /**
     * The loading flag is raised first, so the scroll listener will not start a second load
     * meanwhile. A failure status posts a ListResultRunnable with the server message, and success
     * calls postUpdate. On an exception, loading is cleared here before the error runnable is
     * posted.
     */
    public final void run() {
        CListFullView.setLoading(listView, true);
        try {
            // The result is stored on the view before it is checked, so the UI runnables read it
            // from the view.
            CListFullView
                    .setResult(listView, ApiClient.loadList(CListFullView.getActivity(listView), CListFullView.getModuleId(listView), "", CListFullView.getPage(listView), 0, CListFullView.getActionParam(listView)));
            CListFullView.setLoadFailed(listView, false);
            if (!CListFullView.getResult(listView).status.success) {
                LoadResult status = CListFullView.getResult(listView).status;
                String message = CListFullView.getResult(listView).status.message;
                CListFullView.getUiHandler(listView).post(new ListResultRunnable(this, status, message));
            } else {
                CListFullView.postUpdate(listView);
            }
        } catch (Exception e) {
            CListFullView.setLoading(listView, false);
            CListFullView.getUiHandler(listView).post(new ListErrorRunnable(this, e));
        }
    }
    
    /**
     * Package-visible, so ListResultRunnable can reach the view through its loader.
     */
    final CListFullView listView;
}
