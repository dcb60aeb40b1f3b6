package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3350328.ManageAccountActivity;

final class ManageAccountClickListener implements
		DialogInterface.OnClickListener {
	private ManageAccountHolder holder;

	ManageAccountClickListener(ManageAccountHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		Intent intent = new Intent(holder.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		holder.owner.activity.startActivity(intent);
	}
}
