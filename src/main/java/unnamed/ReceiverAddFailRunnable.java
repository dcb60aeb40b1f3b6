/*
 * Posted to the view's handler when saving a new address returns an unsuccessful status. It shows
 * the response's status message through the view's showError, reaching the view through the save
 * task's listener.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 收货地址保存失败提示 */
final class ReceiverAddFailRunnable implements Runnable {
	private ReceiverSaveResult result;
	private ReceiverAddSaveRunnable parent;
	
	ReceiverAddFailRunnable(ReceiverAddSaveRunnable parent, ReceiverSaveResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(parent.listener.view,
				WeShopReceiverAddressAddView.getActivity(parent.listener.view), result.status.message);
	}
}
