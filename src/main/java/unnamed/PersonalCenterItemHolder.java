/*
 * Holds view references for one personal center list row. The constructor takes the center view
 * but stores nothing, so every field is null until assigned elsewhere.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

public final class PersonalCenterItemHolder {
	LinearLayout rootLayout;
	LinearLayout detailLayout;
	ImageView iconImage;
	ImageView arrowImage;
	TextView titleText;
	TextView subtitleText;
	TextView countText;
	TextView badgeText;
	
	PersonalCenterItemHolder(WeShopPersonalCenterView centerView) {
	}
}
