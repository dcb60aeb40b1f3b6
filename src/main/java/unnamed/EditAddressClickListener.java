/*
 * Opens the edit screen for the tapped address, which ReceiverAddressAdapter binds to the phone
 * view of each row. The address goes under "ReceiverInfo" with an ActionItem of type 200004,
 * started for request 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressMgtView;

final class EditAddressClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	EditAddressClickListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view)
				.show();
		Intent intent = new Intent(this.adapter.activity,
				BaseActivity.class);
		// The address is read from the management view's list at tap time, so it reflects that
		// list as it is when tapped.
		intent.putExtra(
				"ReceiverInfo",
				WeShopReceiverAddressMgtView.getAddressList(
						this.adapter.view).addresses.get(
						this.position));
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200004;
		intent.putExtra("ActionItem", actionItem);
		this.adapter.activity.startActivityForResult(intent,
				60234);
		// startActivityForResult returns without waiting, so the progress dialog closes right
		// after it opens.
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view)
				.dismiss();
	}
}
