/*
 * Reloads an evaluation view when a refresh starts, handing the view's own current load parameter
 * back to its loadData.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopEvaluationView;

public final class EvaluateRefreshCallback implements RefreshCallback {
	private WeShopEvaluationView evaluationView;

	public EvaluateRefreshCallback(WeShopEvaluationView view) {
		super();
		this.evaluationView = view;
	}

	@Override
	public final void startLoading() {
		WeShopEvaluationView
				.loadData(evaluationView, WeShopEvaluationView.getLoadParam(evaluationView));
	}
}
