/*
 * Background job that fetches the user's coupon list with the ft=-2 filter and stores it as the
 * activity's filtered coupons. It then posts either the list-show or the empty-state runnable to
 * the activity's handler. A failed request or parse is toasted on that handler. A response whose
 * status is not successful posts nothing, so the views stay as they were.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable {
	final MyCouponActivity activity;

	public CouponLoadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// 发出获取优惠券请求
			Context context = MyCouponActivity.getContext(activity);
			final String url = UrlConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ UrlConfig.getCommonParams(context);

			// 返回优惠券列表
			CouponListResponse result = new CouponListResponse(
					HttpClient.request(context, url, 0, true, false));

			if (result.status.success) {
				MyCouponActivity.setFilteredCoupons(activity, result.coupons);

				// Reads the stored list back, so a null list and a list of size zero both lead to
				// the empty view.
				if (MyCouponActivity.getFilteredCoupons(activity) != null && MyCouponActivity.getFilteredCoupons(activity).size() > 0) {
					// 交由主线程的Handler执行
					MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
				} else {
					MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));

				}

			}
		} catch (final Exception ex) {
			ex.printStackTrace();
			// 加载出错：给出提示
			MyCouponActivity.getHandler(activity).post(new Runnable() {
				public void run() {
					Toast.makeText(MyCouponActivity.getContext(activity), ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}

	}
}
