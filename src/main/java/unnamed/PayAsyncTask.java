/*
 * Requests a payment string in the background, then starts the chosen payment flow on the UI
 * thread. doInBackground fetches the pay response and stores it on the activity; onPostExecute
 * reads it back and branches on payType. Type 1 passes payInfo to PayRequest together with the
 * activity's pay handler, and type 2 passes it to PayHelper.startPay. A failed request or an
 * unsuccessful status does nothing further.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3350328.PaylistActivity;
import cn.ralrotra.client3350328.R;

public final class PayAsyncTask extends AsyncTask {
	final PaylistActivity activity;
	private ActionItem params;
	private Context context;
	private int payType;

	@Override
	protected final Object doInBackground(Object[] paramArrayOfParams) {
		return requestPay();
	}

	@Override
	protected final void onPostExecute(Object paramObject) {
		Boolean result = (Boolean) paramObject;

		if (result) {
			try {
				switch (payType) {
				case 1:
					// 支付宝支付
					PayRequest helper = new PayRequest();

					// When pay returns true, the current progress dialog is dismissed and replaced
					// by a new one showing the unable_pay_please_again string.
					if (helper.pay(
							PaylistActivity.getPayResponse(activity).payInfo,
							PaylistActivity.getPayHandler(activity),
							1, activity)) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(activity,
								ApiClient.showProgress(activity, null,
										activity.getString(R.string.unable_pay_please_again), false));
					}
					break;
				case 2:
					activity.dismissProgress();
					String tn = PaylistActivity.getPayResponse(activity).payInfo;

					int yret = PayHelper.startPay(activity, null, null,
							tn, "00");

					// A nonzero return from startPay opens a failure dialog; its confirm and
					// cancel buttons go to PayConfirmListener and PayRetryListener.
					if (yret != 0) {
						AlertDialog.Builder dbuild = new AlertDialog.Builder(
								activity);

						dbuild.setIcon(R.drawable.defaultcover)
								.setTitle(R.string.failed)
								.setMessage(R.string.Apologies_and_failed_payment)
								.setPositiveButton(
										R.string.confirm,
										new PayConfirmListener(this))
								.setNegativeButton(R.string.cancel,
										new PayRetryListener(this));

						AlertDialog dialog = dbuild.create();

						dialog.show();
					}
					break;
				}
			} catch (Exception ex1) {
				// Any exception thrown while starting either flow is reported as a
				// payment_not_supported toast.
				Toast.makeText(activity, R.string.payment_not_supported,
						Toast.LENGTH_SHORT).show();
			}
		}

		super.onPostExecute(paramObject);
	}

	public PayAsyncTask(PaylistActivity activity, ActionItem params,
			Context context, int payType) {
		this.activity = activity;
		this.params = params;
		this.context = context;
		this.payType = payType;
	}

	private Boolean requestPay() {
		boolean result = false;

		try {
			result = true;

			// 获得订单支付串
			ActionItem param = (ActionItem) params;
			Context context_2 = context;
			int type = payType;

			// The URL joins the item's server base, action ID, source ID, ZID plus its suffix, the
			// pay type and the UI control, followed by the common parameters.
			final String url = UrlConfig.getBaseUrl(context_2, param.serverUrl)
					+ "/pay/PayGet." + UrlConfig.pageExtension + "?ActionID="
					+ param.actionId + "&SourceID=" + param.sourceId + "&ZID="
					+ param.zid + param.zidSuffix + "&PayType=" + type
					+ "&UIControl=" + param.uiControl
					+ UrlConfig.getCommonParams(context_2);

			// The item's cacheTime is passed on, and the fourth argument is true only when
			// cacheTime is zero or more.
			PaylistActivity.setPayResponse(activity,
					new PayResponse(
					HttpClient.request(context_2, url, param.cacheTime, param.cacheTime >= 0, false)));;

			if (!PaylistActivity.getPayResponse(activity).status.success) {
				result = false;
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			result = false;
		}

		return result;
	}
}
