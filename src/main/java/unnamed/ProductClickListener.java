/*
 * Handles a tap on a feed item by passing the action of the first product in its section to
 * PlaybackHelper.handleAction, with the user-info view's activity as context and null as the last
 * argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class ProductClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;
	private FeedItem product;

	public ProductClickListener(WeShopUserInfoView view, FeedItem product) {
		this.view = view;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		// Only the product at index 0 is used, whatever the section's size.
		PlaybackHelper.handleAction(WeShopUserInfoView.getActivity(this.view),
				this.product.section.products.get(0).action, null);
	}
}
