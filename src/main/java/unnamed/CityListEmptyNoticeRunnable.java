/*
 * Last step of the empty-list path: CityListEmptyRunnable posts this to the address form's
 * handler. It then shows the province_list_empty text as an error, read from the view's resources
 * when it runs.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 提示城市列表为空 */
final class CityListEmptyNoticeRunnable implements Runnable {
	private CityListEmptyRunnable parent;
	
	CityListEmptyNoticeRunnable(CityListEmptyRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		// Shows the empty province list error, reaching the view through the retry and load
		// runnables.
		WeShopReceiverAddressAddView.showError(parent.parent.listener.view,
				WeShopReceiverAddressAddView.getActivity(parent.parent.listener.view),
				parent.parent.listener.view.getResources().getString(R.string.province_list_empty));
	}
}
