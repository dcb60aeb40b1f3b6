/*
 * Shows the server's status message through the evaluation view when a direct evaluation submit
 * returns an unsuccessful status. SubmitTask posts it to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

final class ShowSubmitResultRunnable implements Runnable {
	private SubmitTask outer;
	private CommentPostResult result;

	ShowSubmitResultRunnable(SubmitTask outer, CommentPostResult postResult) {
		this.outer = outer;
		this.result = postResult;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(outer.outer.evaluationView,
				WeShopEvaluationView
						.getActivity(outer.outer.evaluationView),
				result.status.message);
	}
}
