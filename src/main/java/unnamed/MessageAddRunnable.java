package unnamed;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * Adds a sent message to the history, refreshes the list and clears the input box.
 */
final class MessageAddRunnable implements Runnable {
	private MessageSendTask task;
	private ApiResult result;

	MessageAddRunnable(MessageSendTask task, ApiResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		try {
			// If there is no previous time, lastTime stays 0, so the gap is large and the time is
			// shown.
			long lastTime = 0L;
			if ((WeShopMessageHistroyListView.getLastTime(task.holder.view) != null) && (!WeShopMessageHistroyListView.getLastTime(task.holder.view).equals(""))) {
				lastTime = WeShopMessageHistroyListView.getTimeFormat(task.holder.view).parse(WeShopMessageHistroyListView.getLastTime(task.holder.view)).getTime();
			}
			// The gap is in whole minutes, so 19 minutes 59 seconds counts as 19 and hides the
			// time.
			long time = (WeShopMessageHistroyListView.getTimeFormat(task.holder.view).parse(result.data.time).getTime() - lastTime) / 1000L / 60L;
			// The real time is stored before it may be blanked, so the next gap is measured from
			// it.
			WeShopMessageHistroyListView.setLastTime(task.holder.view, result.data.time);
			// Hide the timestamp when less than 20 minutes passed since the previous one
			if (time < 20L) {
				result.data.time = "";
			}
		} catch (ParseException ex) {
			// If parsing fails, the message is still added with its time unchanged.
			ex.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(task.holder.view).add(result.data);
		// The adapter is created on the first message. After that, the list is refreshed and
		// scrolled to the newest entry.
		if (task.holder.view.adapter == null) {
			task.holder.view.adapter = new HistoryAdapter(task.holder.view, WeShopMessageHistroyListView.getActivity(task.holder.view), 
					WeShopMessageHistroyListView.getMessages(task.holder.view));
			WeShopMessageHistroyListView.getListView(task.holder.view).setAdapter(task.holder.view.adapter);
		} else {
			task.holder.view.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(task.holder.view).setSelection(WeShopMessageHistroyListView.getMessages(task.holder.view).size() - 1);
		}
		WeShopMessageHistroyListView.getInput(task.holder.view).setMessage("");
	}
}
