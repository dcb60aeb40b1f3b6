/*
 * Holds the load runnable whose listener's view supplies the handler; it only posts the notice
 * task and returns.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopReceiverAddressAddView;

/* 城市列表为空时投递提示任务 */
final class CityListEmptyRunnable implements Runnable {
	/**
	 * Package-private so the notice task can reach the form's view through this field.
	 */
	final CityListLoadRunnable parent;
	
	CityListEmptyRunnable(CityListLoadRunnable cityListLoadRunnable) {
		this.parent = cityListLoadRunnable;
	}
	
	@Override
	public final void run() {
		// Posts the notice task instead of running it, so the notice appears one handler turn
		// later.
		WeShopReceiverAddressAddView.getHandler(parent.listener.view).post(new CityListEmptyNoticeRunnable(this));
	}
}
