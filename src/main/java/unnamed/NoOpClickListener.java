/*
 * A click listener whose constructor and onClick both do nothing; the view argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements View.OnClickListener {
	public NoOpClickListener(WeShopMessageHistroyListView view) {
	}

	public final void onClick(View view) {
	}
}
