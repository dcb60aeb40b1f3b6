/*
 * Shows the person detail load error in a dialog with retry and a second button that finishes the
 * activity; it runs when posted to the page's UI handler. Any exception while building or showing
 * the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面错误提示对话框
 * 
 * 
 */
final class PersonDetailErrorDialog implements Runnable
{
	final PersonDetailLoadTask	task;
	private Exception			error;

	PersonDetailErrorDialog(PersonDetailLoadTask loader, Exception e)
	{
		this.task = loader;
		this.error = e;
	}

	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(PersonDetailPageView.getHostActivity(this.task.view))
					.setIcon(R.drawable.ic_launcher)
					.setTitle(R.string.str_customdialog)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.retry,
							new PersonDetailErrorRetryListener(this))
					.setNegativeButton(R.string.str_button1,
							new PersonDetailErrorExitListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
