/*
 * Background job that redeems a coupon code. It builds the redemption URL from the code and the
 * common parameters, requests it, and posts a success or failure runnable to the activity's
 * handler so the UI work runs on that handler's thread. Any exception, including a request or
 * parsing error, is also posted back; that path closes the progress dialog and toasts the
 * exception message.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponDrawRunnable implements Runnable {
	/**
	 * Package-visible so the posted success and failure runnables can reach the activity through
	 * this holder.
	 */
	final MyCouponActivity activity;
	private String couponCode;

	public CouponDrawRunnable(MyCouponActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}

	@Override
	public final void run() {
		try {

			// 发出兑换优惠券的请求
			Context context = MyCouponActivity.getContext(activity);
			final String url = UrlConfig.getBaseUrl(context, "")
					+ "/weshop/coupon/WsDrawCoupon.json?key=" + this.couponCode + UrlConfig.getCommonParams(context);

			// 获取兑换结果
			final CouponDrawResponse result = new CouponDrawResponse(
					HttpClient.request(context, url, 0, true, false));

			if (result.status.success) {
				MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
			} else {
				MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
			}

		} catch (final Exception ex) {
			ex.printStackTrace();
			// 兑换出错：关闭进度框并提示
			MyCouponActivity.getHandler(activity).post(new Runnable() {
				public void run() {
					MyCouponActivity.getProgressDialog(activity).dismiss();
					Toast.makeText(MyCouponActivity.getContext(activity), ex.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
