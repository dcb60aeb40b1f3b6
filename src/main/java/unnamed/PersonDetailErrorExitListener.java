/*
 * Second button of the person detail error dialog; it finishes the host activity, reached through
 * the dialog's task and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.view.PersonDetailPageView;

/**
 * 个人详细页面退出监听器
 * 
 * 
 */
final class PersonDetailErrorExitListener implements
		DialogInterface.OnClickListener
{

	private PersonDetailErrorDialog dialog;

	PersonDetailErrorExitListener(PersonDetailErrorDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		PersonDetailPageView.getHostActivity(this.dialog.task.view).finish();
	}
}
