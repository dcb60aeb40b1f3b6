package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.OptionListActivity;
import cn.ralrotra.client3350328.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutRunnable holder;

	LogoutFailureRunnable(LogoutRunnable holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		Toast.makeText(holder.holder.holder.owner.activity,
				holder.holder.holder.owner.activity.getString(R.string.operation_fail),
				Toast.LENGTH_SHORT).show();

		OptionListActivity.getLoadingDialog(holder.holder.holder.owner.activity).dismiss();
	}
}
