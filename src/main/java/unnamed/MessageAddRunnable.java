/*
 * Runs on the message view's handler after a successful send. It decides whether the new message
 * shows its timestamp, appends it to the message list, creates or refreshes the adapter, and
 * clears the input.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddRunnable implements Runnable {
	private MessageSendTask task;
	private ApiResult result;

	MessageAddRunnable(MessageSendTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		try {
			// With no previous time, lastTime stays 0, so the gap is very large and the timestamp
			// is kept.
			long lastTime = 0L;
			if ((WeShopMessageHistroyListView.getLastTime(task.listener.view) != null) && (!WeShopMessageHistroyListView.getLastTime(task.listener.view).equals(""))) {
				lastTime = WeShopMessageHistroyListView.getTimeFormat(task.listener.view).parse(WeShopMessageHistroyListView.getLastTime(task.listener.view)).getTime();
			}
			// This is the number of minutes since the previous message's time, which is stored
			// next. For example, 19 minutes apart gives 19, so the time is blanked.
			long time = (WeShopMessageHistroyListView.getTimeFormat(task.listener.view).parse(result.data.time).getTime() - lastTime) / 1000L / 60L;
			WeShopMessageHistroyListView.setLastTime(task.listener.view, result.data.time);
			// Hide the timestamp when less than 20 minutes passed since the previous one
			if (time < 20L) {
				result.data.time = "";
			}
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.listener.view).add(result.data);
		// The first message creates and binds the adapter; later ones refresh it and scroll to the
		// last row.
		if (task.listener.view.adapter == null) {
			task.listener.view.adapter = new HistoryAdapter(task.listener.view, WeShopMessageHistroyListView.getActivity(task.listener.view), 
					WeShopMessageHistroyListView.getMessages(task.listener.view));
			WeShopMessageHistroyListView.getListView(task.listener.view).setAdapter(task.listener.view.adapter);
		} else {
			task.listener.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.listener.view).setSelection(WeShopMessageHistroyListView.getMessages(task.listener.view).size() - 1);
		}
		WeShopMessageHistroyListView.getInput(task.listener.view).setMessage("");
	}
}
