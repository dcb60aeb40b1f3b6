/*
 * Saves the receiver info on a worker thread. A new address goes through a hand-built request to
 * the WsReceiverAdd page. An existing one goes through ApiClient.updateReceiverAddress when the
 * view is in modify mode. On success, the hosting activity is given the receiver info as its
 * result and finishes. On failure, a runnable is posted to the view's handler to show the message.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

/* 收货地址保存任务 */
final class ReceiverAddSaveRunnable implements Runnable {
	final ReceiverAddSaveClickListener listener;
	
	ReceiverAddSaveRunnable(ReceiverAddSaveClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// The view's modify flag selects between adding and updating.
			if (!WeShopReceiverAddressAddView.isModify(listener.view)) {
				/* 保存新地址 */
				BaseActivity context = WeShopReceiverAddressAddView.getActivity(listener.view);
				ReceiverAddress address = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
				// The typed values pass through URLEncoder, and the region ids and the default flag
				// are appended as they are.
				ReceiverSaveResult result = new ReceiverSaveResult(HttpClient.request(context,
						UrlConfig.getBaseUrl(context, "")
						/* 收货地址保存API URL */
						+ "/weshop/user/WsReceiverAdd." + UrlConfig.pageSuffix + "?"
						+ "Province=" + address.province
						+ "&City=" + address.city
						+ "&District=" + address.district
						+ "&postCode=" + URLEncoder.encode(address.postCode)
						+ "&address=" + URLEncoder.encode(address.address)
						+ "&receiverName=" + URLEncoder.encode(address.receiverName)
						+ "&mobileNumber=" + URLEncoder.encode(address.mobileNumber)
						+ "&areaCode="+URLEncoder.encode(address.areaCode)
						+"&phoneNumber="+URLEncoder.encode(address.phoneNumber)
						+"&phoneExt="+URLEncoder.encode(address.phoneExt)
						+ "&IsDefault=" + address.isDefault
						+ UrlConfig.getCommonParams(context), 0, true, false));
				// The receiverId from the response is written into the receiver info before it is
				// returned, so the caller receives the new id. Result code 10003 marks an added
				// address and 10001 an updated one.
				if (result.status.success) {
					/* 新地址保存成功 */
					Intent intent = new Intent();
					WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = result.receiverId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				} else {
					/* 弹出收货地址保存失败的提示 */
					WeShopReceiverAddressAddView.getHandler(listener.view)
							.post(new ReceiverAddFailRunnable(this,  result));
				}
			} else {
				/* 更新指定地址 */
				LoadResult result = ApiClient.updateReceiverAddress(WeShopReceiverAddressAddView.getActivity(listener.view),
						WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
				// The update path keeps the receiver's existing id.
				if (result.success) {
					/* 收货地址更新成功 */
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				} else {
					/* 弹出收货地址更新失败的提示 */
					WeShopReceiverAddressAddView.getHandler(listener.view)
							.post(new ReceiverAddUpdateFailRunnable(this, result));
				}
			}
			listener.view.loadingDialog.dismiss();
		} catch (final Exception ex) {
			listener.view.loadingDialog.dismiss();
			ex.printStackTrace();
			/* 弹出保存出错的提示 */
			WeShopReceiverAddressAddView.getHandler(listener.view).post(new Runnable() {
				public void run() {
					WeShopReceiverAddressAddView.showError(listener.view, WeShopReceiverAddressAddView.getActivity(listener.view), ex.getMessage());
				}
			});
		}
	}
}
