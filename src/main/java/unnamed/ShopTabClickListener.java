/*
 * Bound to one WeShopDetailPageView at construction. The clicked view is ignored, so the same
 * listener can be set on several views.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopDetailPageView;

public final class ShopTabClickListener implements View.OnClickListener {
	/**页面视图*/
	private WeShopDetailPageView pageView;

	public ShopTabClickListener(WeShopDetailPageView pageView) {
		super();
		this.pageView = pageView;
	}

	/**
	 * Switches the detail page to tab 2 on any click.
	 */
	@Override
	public final void onClick(View v) {
		pageView.setTab(2) ;
	}
}
