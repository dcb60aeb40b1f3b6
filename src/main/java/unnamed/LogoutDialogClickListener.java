package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3350328.OptionListActivity;

final class LogoutDialogClickListener implements
		DialogInterface.OnClickListener {
	final LogoutHolder holder;

	LogoutDialogClickListener(LogoutHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		OptionListActivity.getLoadingDialog(holder.owner.activity).show();

		new Thread(new LogoutRunnable(this)).start();
	}
}
