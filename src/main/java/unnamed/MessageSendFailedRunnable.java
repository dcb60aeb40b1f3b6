/*
 * Hands the status message of a failed send to the history view's showMessage, with the view's
 * activity as the context.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

/**
 * Shows the server's status message on the UI handler when a send fails.
 */
final class MessageSendFailedRunnable implements Runnable {
	private MessageSendTask task;
	private ApiResult result;

	MessageSendFailedRunnable(MessageSendTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		// Reaches the view through task.listener, the click listener that started the send.
		WeShopMessageHistroyListView.showMessage(task.listener.view, 
				WeShopMessageHistroyListView.getActivity(task.listener.view), result.status.message);
	}
}
