/*
 * Carries a failed city list result to the address form and shows the result's status message as
 * an error. The message is read when the task runs, not when it is built.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 提示加载城市列表出错 */
final class CityListErrorRunnable implements Runnable {
	private CityListResult cityList;
	private CityListLoadRunnable parent;
	
	CityListErrorRunnable(CityListLoadRunnable parent, CityListResult cityList) {
		this.parent = parent;
		this.cityList = cityList;
	}
	
	@Override
	public final void run() {
		// Runs on the view's handler and shows the failed load's status message as an error.
		WeShopReceiverAddressAddView.showError(parent.listener.view,
				WeShopReceiverAddressAddView.getActivity(parent.listener.view), cityList.status.message);
	}
}
