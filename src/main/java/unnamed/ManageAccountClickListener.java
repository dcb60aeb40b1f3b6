/*
 * Dialog button handler that opens ManageAccountActivity with the isExtends extra set to true,
 * using the owning option-list activity as the context.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3350328.ManageAccountActivity;

final class ManageAccountClickListener implements
		DialogInterface.OnClickListener {
	private ManageAccountOptionListener listener;

	ManageAccountClickListener(ManageAccountOptionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent(listener.owner.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		listener.owner.activity.startActivity(intent);
	}
}
