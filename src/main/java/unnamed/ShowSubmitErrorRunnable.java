/*
 * Shows an exception's message through the evaluation view when SubmitTask throws. SubmitTask
 * posts it to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

final class ShowSubmitErrorRunnable implements Runnable {
	private SubmitTask outer;
	private Exception error;

	ShowSubmitErrorRunnable(SubmitTask outer, Exception e) {
		this.outer = outer;
		this.error = e;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(outer.outer.evaluationView,
				WeShopEvaluationView
						.getActivity(outer.outer.evaluationView),
				error.getMessage());
	}
}
