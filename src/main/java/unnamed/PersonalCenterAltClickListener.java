/*
 * On click, runs the product's action through PlaybackHelper with the adapter's activity and a
 * null third argument, then sets the personal center view's need-refresh flag to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

final class PersonalCenterAltClickListener implements View.OnClickListener {
	private ProductInfo item;
	private PersonalCenterAdapter owner;
	
	PersonalCenterAltClickListener(PersonalCenterAdapter adapter, ProductInfo product) {
		this.owner = adapter;
		this.item = product;
	}

	@Override
	public final void onClick(View v) {
		PlaybackHelper.handleAction(owner.activity, item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(owner.centerView, true);
	}
}
