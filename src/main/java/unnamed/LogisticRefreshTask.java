/*
 * Processes a logistic response. On success it gives each parsed item a date label, but only on
 * the first item of a day, and for items after the first it replaces that label with the today or
 * tomorrow string where one matches. It then hands the items to the adapter and shows the days and
 * hours elapsed since the last item. During the loop the view's year, month and day fields hold
 * the previous item's date, and afterwards they are overwritten with today. On failure it posts a
 * message runnable instead.
 */
package unnamed;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticRefreshTask implements Runnable {
	final LogisticFetchRunnable parent;
	final LogisticResponse response;

	LogisticRefreshTask(LogisticFetchRunnable parent, LogisticResponse response) {
		this.parent = parent;
		this.response = response;
	}

	public final void run() {
		if (response.status.success) {
			for (int i = 0; i < response.data.items.size(); i++) {
				try {
					LogisticItem item = response.data.items.get(i);
					// A parse failure skips this item and leaves its label unchanged, and the loop
					// goes on.
					Date date = WeShopLogisticView.getDateFormat(parent.parent.view).parse(item.time);
					if (i == 0) {
						// The first item always gets a label and sets the reference day.
						WeShopLogisticView.setYear(parent.parent.view, date.getYear());
						WeShopLogisticView.setMonth(parent.parent.view, date.getMonth());
						WeShopLogisticView.setDay(parent.parent.view, date.getDate());
						// The label is the text after the first '-' up to the first space.
						item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
					} else {
						// Only the first item of each day shows a date label
						if ((WeShopLogisticView.getYear(parent.parent.view) == date.getYear()) && 
								(WeShopLogisticView.getMonth(parent.parent.view) == date.getMonth()) &&
								(WeShopLogisticView.getDay(parent.parent.view) == date.getDate()))
							item.dateLabel = "";
						else {
							// This starts a new day, which is stored so that following items of
							// the same day get empty labels.
							WeShopLogisticView.setYear(parent.parent.view, date.getYear());
							WeShopLogisticView.setMonth(parent.parent.view, date.getMonth());
							WeShopLogisticView.setDay(parent.parent.view, date.getDate());
							item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
						}
						if (!item.dateLabel.equals("")) {
							Date now = new Date();
							if ((date.getYear() == now.getYear()) && (date.getMonth() == now.getMonth()) && (date.getDate() == now.getDate()))
								item.dateLabel = WeShopLogisticView.getContext(parent.parent.view).getString(R.string.logistic_today);
							CalendarDate calendarDate = new CalendarDate(date);
							// The item date moved a day on is compared with now: when that is today,
							// the item is yesterday's (the string logistic_tomorrow says so).
							calendarDate.addDays(1);
							if ((calendarDate.getYear() == now.getYear()) && (calendarDate.getMonth() == now.getMonth()) && (calendarDate.getDay() == now.getDate()))
								item.dateLabel = WeShopLogisticView.getContext(parent.parent.view).getString(R.string.logistic_tomorrow);
						}
					}
				} catch (ParseException ex) {
					ex.printStackTrace();
				}
			}
			// The adapter receives the whole list, including items whose timestamps failed to
			// parse.
			WeShopLogisticView.getAdapter(parent.parent.view).setItems(response.data.items);
			WeShopLogisticView.getAdapter(parent.parent.view).notifyDataSetChanged();
			try {
				if (response.data.items.size() > 0) {
					Date now = new Date();
					WeShopLogisticView.setYear(parent.parent.view, now.getYear());
					WeShopLogisticView.setMonth(parent.parent.view, now.getMonth());
					WeShopLogisticView.setDay(parent.parent.view, now.getDate());
					Date itemTime = WeShopLogisticView.getDateFormat(parent.parent.view).parse(response.data.items.get(response.data.items.size() - 1).time);
					// Elapsed time since the last item, split into whole days and remaining hours
					long day = (now.getTime() - itemTime.getTime()) / 1000 / 24 / 60 / 60;
					long hour = (now.getTime() - itemTime.getTime()) / 1000 / 60 / 60 - day * 24;
					// In the logistic_handle_days string, '#' is replaced by the days and '*' by
					// the hours.
					WeShopLogisticView.getDaysLabel(parent.parent.view).setText(
							WeShopLogisticView.getContext(parent.parent.view).getString(R.string.logistic_handle_days).replace("#", String.valueOf(day)).replace("*", String.valueOf(hour)));
				}
			} catch (ParseException ex) {
				ex.printStackTrace();
			}
		} else {
			WeShopLogisticView.getHandler(parent.parent.view).post(new LogisticPostRunnable(this));
		}
	}
}
