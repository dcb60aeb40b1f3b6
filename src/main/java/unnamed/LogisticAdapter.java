/*
 * Adapts a list of logistic items to rows of the activity_logistic_item layout, caching each row's
 * views in a holder stored as the view's tag. The first row is styled as the top entry with white
 * text, and the rest get a plain background. A row shows a date label only when its item carries
 * one, plus a time cut from the item's timestamp.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	private WeShopLogisticView view;
	private LayoutInflater inflater;
	/**
	 * This is a raw list whose elements getView casts to LogisticItem. After setItems swaps it,
	 * notifyDataSetChanged is still needed for the list to redraw.
	 */
	private List items;
	private BaseActivity activity;

	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}
	
	public final void setItems(List items) {
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LogisticViewHolder holder;
		// A recycled view without a holder tag is inflated afresh, just like a missing one.
		if ((convertView == null) || (convertView.getTag() == null)) {
			holder = new LogisticViewHolder(view);
			convertView = inflater.inflate(R.layout.activity_logistic_item, null);
			holder.dateText = ((TextView)convertView.findViewById(R.id.item_time_date));
			holder.timeText = ((TextView)convertView.findViewById(R.id.item_time));
			holder.statusText = ((TextView)convertView.findViewById(R.id.ststus));
			holder.container = ((RelativeLayout)convertView.findViewById(R.id.item_container));
			convertView.setTag(holder);
		} else {
			holder = (LogisticViewHolder)convertView.getTag();
		}
		// Styling is set in both branches because recycled rows keep the colours they had before.
		if (position == 0) {
			holder.container.setBackgroundResource(R.drawable.list_background_top);
			holder.timeText.setTextColor(view.getResources().getColor(android.R.color.white));
			holder.statusText.setTextColor(view.getResources().getColor(android.R.color.white));
		} else {
			holder.container.setBackgroundResource(R.drawable.list_background);
			holder.timeText.setTextColor(Color.parseColor("#444649"));
			holder.statusText.setTextColor(Color.parseColor("#444649"));
		}
		LogisticItem item = (LogisticItem)items.get(position);
		// An empty dateLabel, which LogisticRefreshTask sets for later items of the same day,
		// hides the date text.
		if (item.dateLabel.equals("")) {
			holder.dateText.setVisibility(View.GONE);
		} else {
			holder.dateText.setVisibility(View.VISIBLE);
			holder.dateText.setText(item.dateLabel);
		}
		// Takes the text between the first space and the last colon; for example "d 10:15:00"
		// gives "10:15".
		holder.timeText.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
		holder.statusText.setText(item.status);
		return convertView;
	}
}
