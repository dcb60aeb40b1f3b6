/*
 * Shows a short toast with an exception's message in the list view's activity; the list load task
 * posts it to the handler after a failure.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.MListView;

final class LoadErrorToast
implements Runnable
{
	private ListLoadTask loader;
	private Exception exception;

	LoadErrorToast(ListLoadTask loader, Exception exception)
	{
		this.loader = loader;
		this.exception = exception;
	}

	@Override
	public final void run()
	{
		Toast.makeText(MListView.getActivity(this.loader.listView), this.exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
