/*
 * Retry button of the person detail error dialog; it shows the progress dialog again and runs the
 * page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面重新尝试
 * 
 *
 */
final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener
{

	private PersonDetailErrorDialog dialog;

	PersonDetailErrorRetryListener(PersonDetailErrorDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		PersonDetailPageView.getProgressDialog(this.dialog.task.view).show();
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.task.view)).start();
	}
}
