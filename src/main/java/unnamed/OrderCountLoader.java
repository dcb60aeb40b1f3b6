/*
 * Requests the user's order counts on a background thread from a URL built from the base URL, the
 * order-number path, UrlConfig.suffix and the common query parameters. A successful status posts
 * an OrderCountUpdater to the view's handler, and a failed one shows the status message through
 * the view. Exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopUserInfoView;

public final class OrderCountLoader implements Runnable {
	final WeShopUserInfoView infoView;

	public OrderCountLoader(WeShopUserInfoView infoView) {
		this.infoView = infoView;
	}

	@Override
	public final void run() {
		try {
			final BaseActivity context = WeShopUserInfoView
					.getActivity(this.infoView);
			// The parameters follow a "?" with no other query text, so the common parameters form
			// the whole query string.
			String url = UrlConfig.getBaseUrl(context, "")
					+ "/weshop/order/wsordernumber."
					+ UrlConfig.suffix + "?"
					+ UrlConfig.getCommonParams(context);

			OrderCountResult result = new OrderCountResult(
					HttpClient.request(
							context, url, 0, true, false));
			if (result.status.success) {
				WeShopUserInfoView.getHandler(this.infoView).post(
						new OrderCountUpdater(this, result));
			} else {
				WeShopUserInfoView.showError(this.infoView,
						WeShopUserInfoView.getActivity(this.infoView),
						result.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
