/*
 * Calls WeShopShopHomeView.refresh on the given view when run, so a refresh can be passed wherever
 * a Runnable is accepted.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopShopHomeView;

public final class ShopHomeRefreshTask implements Runnable {
	private WeShopShopHomeView view;

	public ShopHomeRefreshTask(WeShopShopHomeView homeView) {
		this.view = homeView;
	}

	@Override
	public final void run() {
		WeShopShopHomeView.refresh(this.view);
	}
}
