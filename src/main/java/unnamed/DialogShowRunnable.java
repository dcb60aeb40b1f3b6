/*
 * Runnable that creates and shows an alert dialog from a given builder on whichever thread runs
 * it; the view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.ContentShowView;

public final class DialogShowRunnable
implements Runnable
{
	private AlertDialog.Builder builder;

	public DialogShowRunnable(ContentShowView view, AlertDialog.Builder builder)
	{
		this.builder = builder;
	}

	@Override
	public final void run()
	{
		this.builder.create().show();
	}
}
