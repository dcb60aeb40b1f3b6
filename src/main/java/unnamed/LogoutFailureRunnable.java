/*
 * Posted when logout fails or throws: it toasts the generic operation-failed string and dismisses
 * the loading dialog, leaving all login state unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutRunnable logout;

	LogoutFailureRunnable(LogoutRunnable logout) {
		this.logout = logout;
	}

	@Override
	public final void run() {
		Toast.makeText(logout.dialogListener.listener.owner.activity,
				logout.dialogListener.listener.owner.activity.getString(R.string.operation_fail),
				Toast.LENGTH_SHORT).show();

		OptionListActivity.getLoadingDialog(logout.dialogListener.listener.owner.activity).dismiss();
	}
}
