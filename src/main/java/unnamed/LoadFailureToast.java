/*
 * Toasts the status message of the result the list view holds, using that view's activity as the
 * context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.MListView;

/**
 * Shows the status message of the last list result as a short toast. ListLoadTask posts it when
 * the status is unsuccessful.
 */
final class LoadFailureToast
implements Runnable
{
	private ListLoadTask loader;

	LoadFailureToast(ListLoadTask loader)
	{
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// The result is read when the runnable runs, not when it is built, so the toast shows the
		// view's result at that moment.
		Toast.makeText(MListView.getActivity(this.loader.listView), MListView.getResult(this.loader.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
