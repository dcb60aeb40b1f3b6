/*
 * Bound to each row's name view by ReceiverAddressAdapter. The address is read from the management
 * view's list at the stored position when the tap happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressMgtView;

/**
 * Returns the tapped address under "ReceiverInfo" with result 10002, then closes this screen.
 */
final class SelectAddressClickListener implements View.OnClickListener {
	private ReceiverAddressAdapter adapter;
	private int position;

	SelectAddressClickListener(ReceiverAddressAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.view)
				.show();
		Intent intent = new Intent();
		intent.putExtra(
				"ReceiverInfo",
				WeShopReceiverAddressMgtView.getAddressList(
						this.adapter.view).addresses.get(
						this.position));
		// The result is set before finish so the caller receives code 10002 together with the
		// intent.
		this.adapter.activity.setResult(10002, intent);
		this.adapter.activity.finish();
		WeShopReceiverAddressMgtView.getProgressDialog(
				this.adapter.view).dismiss();
	}
}
