/*
 * Applies an order-count result on the user-info view's handler, after OrderCountLoader posts it.
 * It hides the loading view, then shows or hides each of the five count badges from the matching
 * count in the result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCountLoader loader;
	private OrderCountResult response;

	OrderCountUpdater(OrderCountLoader loader,
			OrderCountResult response) {
		this.loader = loader;
		this.response = response;
	}

	@Override
	public final void run() {
		// The loading view is hidden before any count is checked, so it goes away even when every
		// count is zero.
		WeShopUserInfoView.getLoadingView(this.loader.infoView).setVisibility(
				View.GONE);
		// A count view is shown only for a positive count; zero or less hides it.
		// For example, firstCount 3 shows "3". Both branches set visibility because the
		// view may still show an earlier state. The same rule repeats for all five counts.
		if (this.response.firstCount > 0) {
			WeShopUserInfoView.getFirstCountView(this.loader.infoView)
					.setVisibility(View.VISIBLE);
			// Appending "" turns the int into its decimal text. Passing the int itself to setText
			// would treat it as a string resource id.
			WeShopUserInfoView.getFirstCountView(this.loader.infoView)
					.setText(this.response.firstCount + "");
		} else {
			WeShopUserInfoView.getFirstCountView(this.loader.infoView)
					.setVisibility(View.GONE);
		}
		if (this.response.secondCount > 0) {
			WeShopUserInfoView.getSecondCountView(this.loader.infoView)
					.setVisibility(View.VISIBLE);
			WeShopUserInfoView.getSecondCountView(this.loader.infoView)
					.setText(this.response.secondCount + "");
		} else {
			WeShopUserInfoView.getSecondCountView(this.loader.infoView)
					.setVisibility(View.GONE);
		}
		if (this.response.thirdCount > 0) {
			WeShopUserInfoView.getThirdCountView(this.loader.infoView)
					.setVisibility(View.VISIBLE);
			WeShopUserInfoView.getThirdCountView(this.loader.infoView)
					.setText(this.response.thirdCount + "");
		} else {
			WeShopUserInfoView.getThirdCountView(this.loader.infoView)
					.setVisibility(View.GONE);
		}
		if (this.response.fourthCount > 0) {
			WeShopUserInfoView.getFourthCountView(this.loader.infoView)
					.setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFourthCountView(this.loader.infoView)
					.setText(this.response.fourthCount + "");
		} else {
			WeShopUserInfoView.getFourthCountView(this.loader.infoView)
					.setVisibility(View.GONE);
		}
		if (this.response.fifthCount > 0) {
			WeShopUserInfoView.getFifthCountView(this.loader.infoView)
					.setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFifthCountView(this.loader.infoView)
					.setText(this.response.fifthCount + "");
		} else {
			WeShopUserInfoView.getFifthCountView(this.loader.infoView)
					.setVisibility(View.GONE);
		}
	}
}
