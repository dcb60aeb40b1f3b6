/*
 * Submits an evaluation off the UI thread and reports back by posting runnables to the view's
 * handler. An empty text is replaced by a pictures-only string when picture ids exist. The action
 * item's submitDirectly flag picks the sending path: ApiClient.submitEvaluation, or a request to
 * the order-finish URL.
 */
package unnamed;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask implements Runnable {
	final SubmitClickListener outer;
	private String picIds;

	SubmitTask(SubmitClickListener outer, String picIds) {
		this.outer = outer;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String msg = WeShopEvaluationView.getMessageEdit(outer.evaluationView).getText().toString();// 书写的内容
			if (msg.equals("") && !picIds.equals(""))
				msg = WeShopEvaluationView.getActivity(outer.evaluationView).getString(R.string.evaluate_pics_only);

			if (outer.actionItem.submitDirectly) {
				CommentPostResult postResult = ApiClient
						.submitEvaluation(WeShopEvaluationView.getActivity(outer.evaluationView), 0L, msg, 0L, 0L, 0L, picIds,
								WeShopEvaluationView.getOrderParams(outer.evaluationView));
				// A failed status shows its message and keeps the activity open.
				if (!postResult.status.success)
					WeShopEvaluationView.getHandler(outer.evaluationView).post(new ShowSubmitResultRunnable(
							this, postResult));
				else
					WeShopEvaluationView.getHandler(outer.evaluationView)
							.post(new FinishAfterSubmitRunnable(this));
			} else {
				BaseActivity activity = WeShopEvaluationView.getActivity(outer.evaluationView) ;
				// The order params go after "?" unencoded, so they must already be query text; msg
				// and picIds are encoded.
				String ordernumber = WeShopEvaluationView.getOrderParams(outer.evaluationView) ;
				String urlStr = UrlConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish."
						+ UrlConfig.pageSuffix + "?"
						+ ordernumber + "&msg="
						+ URLEncoder.encode(msg) + "&PicIds="
						+ URLEncoder.encode(picIds) + UrlConfig.getCommonParams(activity);
				LoadResult loadResult = new LoadResult(HttpClient.request(activity, urlStr, 0, true, false)
						.getObject("StatusInfo"));
				if (!loadResult.success)
					WeShopEvaluationView.getHandler(outer.evaluationView).post(new ShowUploadResultRunnable(
							this, loadResult));
				else
					WeShopEvaluationView.getHandler(outer.evaluationView)
							.post(new FinishAfterUploadRunnable(this));
			}
		} catch (Exception e) {
			// An exception from either path, including URL building or reading StatusInfo, posts
			// its message instead.
			WeShopEvaluationView.getHandler(outer.evaluationView).post(new ShowSubmitErrorRunnable(this, e));
		}
	}
}
