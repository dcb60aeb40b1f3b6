/*
 * Keeps the evaluation view's remaining-character label in step with the message text, against a
 * limit of 140. Only afterTextChanged does work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

public final class WordCountWatcher implements TextWatcher {
	private WeShopEvaluationView evaluationView;

	public WordCountWatcher(WeShopEvaluationView view) {
		super();
		this.evaluationView = view;
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
	@Override
	public final void afterTextChanged(Editable s) {
		// The count goes negative past the limit: 25 characters give 115 and 150 give -10. The
		// value replaces "#" in the template string.
		int remainCount = 140 - s.length();
		WeShopEvaluationView.getCountText(evaluationView).setText(WeShopEvaluationView
				.getActivity(evaluationView).getString(R.string.evaluate_words_left).replace("#", String.valueOf(remainCount)));
	}
}
