/*
 * Confirm action of the logout dialog: it shows the loading dialog, then runs LogoutRunnable on a
 * new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.OptionListActivity;

final class LogoutDialogClickListener implements
		DialogInterface.OnClickListener {
	final LogoutClickListener listener;

	LogoutDialogClickListener(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		OptionListActivity.getLoadingDialog(listener.owner.activity).show();

		new Thread(new LogoutRunnable(this)).start();
	}
}
