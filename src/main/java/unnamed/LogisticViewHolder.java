/*
 * Holds the row views that LogisticAdapter finds once per inflated row and reuses when the row is
 * recycled.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopLogisticView;

public final class LogisticViewHolder {
	RelativeLayout container;
	TextView dateText;
	TextView timeText;
	TextView statusText;

	LogisticViewHolder(WeShopLogisticView view) {
	}
}
