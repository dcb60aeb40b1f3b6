/*
 * Loads one page of the grid's list on a background thread, using the grid's request parameters,
 * current page and extra parameter, and stores the result on the grid view. A successful status
 * goes to postResult. A failed status is posted to the handler as an ApplyResultRunnable. A thrown
 * exception dismisses the progress dialog, clears the loading flag and posts an
 * ErrorDialogRunnable.
 */
package unnamed;

import cn.ralrotra.client3350328.view.CListGridView;

public final class GridLoadTask implements Runnable
{
	final CListGridView gridView;

	public GridLoadTask(CListGridView gridView)
	{
		this.gridView = gridView;
	}

	public final void run()
	{
		CListGridView.setLoading(this.gridView, true);

		try {
			CListGridView.setResult(this.gridView, ApiClient.loadList(CListGridView.getActivity(this.gridView), CListGridView.getRequestParams(this.gridView), "", CListGridView.getPage(this.gridView), 0, CListGridView.getExtraParam(this.gridView)));
			
			// Cleared once a response arrives, whether or not it succeeded, but not when the
			// request throws.
			CListGridView.setInitialLoad(this.gridView, false);
			
			if (CListGridView.getResult(this.gridView).status.success) {
				CListGridView.postResult(this.gridView);
				return;
			}
			LoadResult result = CListGridView.getResult(this.gridView).status;
			String message = CListGridView.getResult(this.gridView).status.message;
			CListGridView.getHandler(this.gridView).post(new ApplyResultRunnable(this, result, message));
			return;
		} catch (Exception e) {
			CListGridView.getProgressDialog(this.gridView).dismiss();
			
			CListGridView.setLoading(this.gridView, false);
			CListGridView.getHandler(this.gridView).post(new ErrorDialogRunnable(this, e));
		}
	}
}
