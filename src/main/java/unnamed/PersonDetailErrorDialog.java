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
		// Any exception from building or showing the dialog is printed and dropped, so a failed
		// show does not crash the handler's thread.
		try
		{
			new AlertDialog.Builder(PersonDetailPageView.getHostActivity(this.task.view))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new PersonDetailErrorRetryListener(this))
					.setNegativeButton(2131165225,
							new PersonDetailErrorExitListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
