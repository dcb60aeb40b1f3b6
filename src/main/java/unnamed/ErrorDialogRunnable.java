/*
 * Shows an alert in the grid's activity with the load exception's message; its retry button goes
 * to GridRetryClickListener and its other button to ExitClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.CListGridView;

final class ErrorDialogRunnable implements Runnable
{
	final GridLoadTask owner;
	private Exception error;

	ErrorDialogRunnable(GridLoadTask owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}

	public final void run()
	{
		try
		{
			// Any failure while building or showing the dialog is ignored, and no message appears.
			new AlertDialog.Builder(CListGridView.getActivity(this.owner.gridView)).setIcon(R.drawable.ic_launcher).setTitle(R.string.str_customdialog).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new GridRetryClickListener(this)).setNegativeButton(R.string.str_button1, new ExitClickListener(this)).show();
		}
		catch (Exception e)
		{		
			
		}
	}
}
