/*
 * After a direct evaluation submit succeeds, shows the done toast, sets result code 222 and
 * finishes the activity. SubmitTask posts it to the view's handler, so it runs on that handler's
 * thread rather than the submit thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

final class FinishAfterSubmitRunnable implements Runnable {
	private SubmitTask outer;

	FinishAfterSubmitRunnable(SubmitTask outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(outer.outer.evaluationView),
							R.string.evaluate_done,	Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(outer.outer.evaluationView)
				.setResult(222);
		WeShopEvaluationView.getActivity(outer.outer.evaluationView).finish();
	}
}
