package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutRunnable holder;

	LogoutSuccessRunnable(LogoutRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		UrlConfig.loginString = "";
		holder.holder.holder.owner.activity.getSharedPreferences("login", 0).edit().putString("loginstr", "").commit();
		MyApplication.currentUser = null;

		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", holder.holder.holder.owner.activity.fromUserInfo);
		holder.holder.holder.owner.activity.setResult(10099, intent);
		Toast.makeText(holder.holder.holder.owner.activity,
				holder.holder.holder.owner.activity.getString(R.string.operation_success),
				Toast.LENGTH_SHORT).show();
		holder.holder.holder.owner.activity.finish();

		OptionListActivity.getLoadingDialog(holder.holder.holder.owner.activity).dismiss();
	}
}
