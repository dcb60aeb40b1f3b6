/*
 * Handles payment result messages on the main looper; only what 1 is acted on. The result string
 * is parsed for its resultStatus value and its signature is checked against the pay response's
 * signKey. A check result of 1 shows a failure alert, "{9000}" finishes the activity with
 * uiControl as result, and any other status shows an error string looked up by its code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3350328.PaylistActivity;
import cn.ralrotra.client3350328.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;

	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {

		try {
			String result = (String) message.obj;

			switch (message.what) {
			case 1:
				activity.dismissProgress();

				try {
					String pstring = "resultStatus=";

					// Takes the text from just after resultStatus= up to and including the next
					// closing brace, so "resultStatus={123};memo=x" gives "{123}".
					int pindex = result.indexOf(pstring) + pstring.length();
					String pstatus = result.substring(pindex,
							result.indexOf("}", pindex) + 1);
					
					AlipayResult alipayResult = new AlipayResult(result);
					if (alipayResult.checkSign(PaylistActivity.getPayResponse(activity).signKey) == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.failed),
								activity.getResources().getString(R.string.product_external_knowledge_drill_down), android.R.drawable.ic_dialog_alert);
					} else if (pstatus.equals("{9000}")) {
						activity.setResult(activity.actionItem.uiControl);
						activity.finish();
					} else {
						// Strips the braces and looks up the string resource alpay_error_ plus the
						// code, so "{123}" looks up alpay_error_123.
						int presid = activity
								.getResources()
								.getIdentifier(
										"alpay_error_"
												+ pstatus.substring(1,
														pstatus.length() - 1),
										"string", activity.getPackageName());

						ApiClient.showAlert(activity, activity.getString(R.string.failed),
								activity.getString(presid), R.drawable.close);
					}
				} catch (Exception ex1) {
					// Any failure in parsing, checking or lookup falls back to showing the raw
					// result string in the alert.
					ex1.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(R.string.failed),
							result, R.drawable.close);
				}
			}

			super.handleMessage(message);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
