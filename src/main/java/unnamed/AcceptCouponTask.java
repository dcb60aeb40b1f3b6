/*
 * Accepts one coupon on the server off the UI thread, then asks the activity's handler to refresh
 * the coupon list when the server reports success.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client3350328.MyCouponActivity;

public final class AcceptCouponTask
	implements Runnable
{
	private MyCouponActivity activity;
	private int logId;

	public AcceptCouponTask(MyCouponActivity activity, int logId)
	{
		this.activity = activity;
		this.logId = logId;
	}

	public final void run()
	{
		try
		{
			Context context = MyCouponActivity.getContext(this.activity);
			String url = UrlConfig.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.logId + UrlConfig.getCommonParams(context);
			// Only a successful StatusInfo sends message 1; a failed status or any exception
			// leaves the list as it was.
			if (new LoadResult(HttpClient.get(context, url, 0, true, false).getField("StatusInfo")).success)
			{
				Message message = new Message();
				message.what = 1;
				MyCouponActivity.getHandler(this.activity).sendMessage(message);
			}
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
