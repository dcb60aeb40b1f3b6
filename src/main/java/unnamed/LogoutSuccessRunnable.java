/*
 * Runs after a successful logout. It clears the in-memory and stored login state and returns
 * result code 10099 with the fromUserInfo flag. It then toasts success and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutRunnable logout;

	LogoutSuccessRunnable(LogoutRunnable logout) {
		this.logout = logout;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		UrlConfig.loginString = "";
		// Blanks the stored loginstr as well as the in-memory login string above, so both hold an
		// empty string.
		logout.dialogListener.listener.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
		MyApplication.currentUser = null;

		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", logout.dialogListener.listener.owner.activity.fromUserInfo);
		logout.dialogListener.listener.owner.activity.setResult(10099, intent);
		Toast.makeText(logout.dialogListener.listener.owner.activity,
				logout.dialogListener.listener.owner.activity.getString(R.string.operation_success),
				Toast.LENGTH_SHORT).show();
		logout.dialogListener.listener.owner.activity.finish();

		// The dialog is dismissed after finish(); finish only schedules the activity's teardown,
		// so the dialog can still be reached here.
		OptionListActivity.getLoadingDialog(logout.dialogListener.listener.owner.activity).dismiss();
	}
}
