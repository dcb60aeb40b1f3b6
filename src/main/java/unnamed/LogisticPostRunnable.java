/*
 * Runs on the logistic view's handler to show the failed response's status message through the
 * view's context.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopLogisticView;

final class LogisticPostRunnable implements Runnable {
	private LogisticRefreshTask task;

	LogisticPostRunnable(LogisticRefreshTask task) {
		this.task = task;
	}

	public final void run() {
		WeShopLogisticView.showMessage(task.parent.parent.view, 
					WeShopLogisticView.getContext(task.parent.parent.view), task.response.status.message);
	}
}
