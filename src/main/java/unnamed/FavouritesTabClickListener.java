/*
 * Ties a tab control to the detail page view it was built with. It keeps no other state, so one
 * instance can serve several views.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class FavouritesTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public FavouritesTabClickListener(WeShopDetailPageView pageView) {
		super();
		this.pageView = pageView;
	}

	/**
	 * Switches the detail page to tab 1 on any click.
	 */
	@Override
	public final void onClick(View v) {
		pageView.setTab(1);
	}
}
