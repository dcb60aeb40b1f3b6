/*
 * Posted to the view's handler when updating an existing address fails. It shows the LoadResult's
 * message with showError, reaching the view through the save task's listener.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 收货地址更新失败提示 */
final class ReceiverAddUpdateFailRunnable implements Runnable {
	private LoadResult result;
	private ReceiverAddSaveRunnable parent;
	
	ReceiverAddUpdateFailRunnable(ReceiverAddSaveRunnable parent, LoadResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showError(parent.listener.view,
				WeShopReceiverAddressAddView.getActivity(parent.listener.view), result.message);
	}
}
