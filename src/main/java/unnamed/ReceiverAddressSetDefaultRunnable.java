/*
 * A worker task that marks the detail view's address as default and sends the whole address to
 * ApiClient.updateReceiverAddress. A failed result posts a toast through the view's handler.
 * Success sets the activity's result and finishes the activity. The loading dialog opened by the
 * click listener is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressDetailView;

/* 设为默认收货地址任务 */
final class ReceiverAddressSetDefaultRunnable implements Runnable {
	final ReceiverAddressSetDefaultClickListener listener;
	
	ReceiverAddressSetDefaultRunnable(ReceiverAddressSetDefaultClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// isDefault is set before the request, so the local info keeps it true even when the
		// update fails.
		WeShopReceiverAddressDetailView.getReceiverInfo(listener.view).isDefault = true;
		try {
			// The same ReceiverAddress object is sent, so the server receives it with isDefault
			// already true.
			LoadResult result = ApiClient.updateReceiverAddress(WeShopReceiverAddressDetailView.getActivity(listener.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));
			if (!result.success) {
				/* 设置默认地址失败，弹出提示 */
				WeShopReceiverAddressDetailView.getHandler(listener.view)
						.post(new ReceiverAddressSetDefaultFailRunnable(this, result));
			} else {
				// On success the page finishes with result code 10003 and an empty intent.
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
			}
			// Reached after both success and failure. The catch covers exceptions.
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
		} catch (Exception ex) {
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
			ex.printStackTrace();
		}
	}
}
