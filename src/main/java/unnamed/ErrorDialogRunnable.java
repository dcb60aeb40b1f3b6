package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CListGridView;

/**
 * Offers retry or exit after a load threw; the exception message becomes the dialog text.
 */
final class ErrorDialogRunnable implements Runnable
{
	final GridLoadTask owner;
	private Exception error;

	ErrorDialogRunnable(GridLoadTask paramGridLoadTask, Exception paramException)
	{
		this.owner = paramGridLoadTask;
		this.error = paramException;
	}

	public final void run()
	{
		// Failures to show the dialog are dropped.
		try
		{
			new AlertDialog.Builder(CListGridView.getActivity(this.owner.gridView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new GridRetryClickListener(this)).setNegativeButton(2131165225, new ExitClickListener(this)).show();
		}
		catch (Exception localException)
		{		
			
		}
	}
}
