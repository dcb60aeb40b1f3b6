/*
 * Sets the personal center's loading view to GONE when run and changes nothing else.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

public final class PersonalCenterHider implements Runnable {
	private  WeShopPersonalCenterView view;
	
	public PersonalCenterHider(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	public final void run() {
		 WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
	}
}
