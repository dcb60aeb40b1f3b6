/*
 * Receives message 1 from the accept and reject coupon tasks after a server success and reloads
 * the coupon list on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class CouponHandler extends Handler {
	private MyCouponActivity activity;

	public CouponHandler(MyCouponActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			MyCouponActivity.reloadCoupons(this.activity);
			break;
		}
		super.handleMessage(message);
	}
}
