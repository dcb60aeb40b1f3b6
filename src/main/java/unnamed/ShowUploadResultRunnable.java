/*
 * Shows the StatusInfo message through the evaluation view when the order-finish request is
 * unsuccessful. SubmitTask posts it to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

final class ShowUploadResultRunnable implements Runnable {
	private SubmitTask outer;
	private LoadResult result;

	ShowUploadResultRunnable(SubmitTask outer, LoadResult loadResult) {
		this.outer = outer;
		this.result = loadResult;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(outer.outer.evaluationView,
				WeShopEvaluationView
						.getActivity(outer.outer.evaluationView),
				result.message);
	}
}
