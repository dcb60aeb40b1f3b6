/*
 * After the order-finish request succeeds, shows the done toast, sets result code 60235 and
 * finishes the activity. The code differs from the direct submit's 222, and SubmitTask posts this
 * to the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

final class FinishAfterUploadRunnable implements Runnable {
	private SubmitTask outer;

	FinishAfterUploadRunnable(SubmitTask outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(outer.outer.evaluationView),
				R.string.evaluate_done, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(outer.outer.evaluationView)
				.setResult(60235);
		WeShopEvaluationView.getActivity(outer.outer.evaluationView).finish();
	}
}
