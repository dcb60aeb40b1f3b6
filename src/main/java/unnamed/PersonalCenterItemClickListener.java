/*
 * On click, passes the product's action to PlaybackHelper with the adapter's activity and a null
 * third argument, then marks the personal center view as needing a refresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

final class PersonalCenterItemClickListener implements View.OnClickListener {
	private PersonalCenterAdapter owner;
	private ProductInfo item;
	
	PersonalCenterItemClickListener(PersonalCenterAdapter adapter, ProductInfo product) {
		this.owner = adapter;
		this.item = product;
	}

	@Override
	public final void onClick(View v) {
		PlaybackHelper.handleAction(owner.activity, item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(owner.centerView, true);
	}
}
