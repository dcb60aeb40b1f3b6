package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class AcceptCouponTask
	implements Runnable
{
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity paramMyCouponActivity, int paramInt)
	{
		this.activity = paramMyCouponActivity;
		this.logId = paramInt;
	}

	public final void run()
	{
		try
		{
			Context localContext = MyCouponActivity.getContext(this.activity);
			int i = this.logId;
			String str = UrlConfig.getBaseUrl(localContext, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + i + UrlConfig.getCommonParams(localContext);
			// Only a successful StatusInfo posts the reload. Failures and exceptions leave the
			// list as it is.
			if (new LoadResult(HttpClient.get(localContext, str, 0, true, false).getField("StatusInfo")).success)
			{
				Message localMessage = new Message();
				// CouponHandler answers what = 1 by reloading the coupon list on the handler's
				// thread.
				localMessage.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
			}
			return;
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
		}
	}
}
