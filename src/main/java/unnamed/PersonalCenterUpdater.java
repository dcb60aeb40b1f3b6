/*
 * Applies a successful user query by marking the state finished, showing the counter and status
 * labels, and storing the result data unless it is null, in which case any earlier data is kept.
 */
package unnamed;

import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

final class PersonalCenterUpdater implements Runnable {
    private QueryResult result;
	private PersonalCenterLoader loader;
    
    PersonalCenterUpdater(PersonalCenterLoader loader, QueryResult result) {
        this.loader = loader;
        this.result = result;
    }

    public final void run() {
        WeShopPersonalCenterView.getState(loader.view).finished = true;
        // The post-increment shows the current counter and then bumps it, so a counter of 3 is
        // shown next to the label as 3 and stored as 4.
        WeShopPersonalCenterView.getCounterView(loader.view).setText(WeShopPersonalCenterView.getActivity(loader.view).getResources().getString(R.string.personal_counter) + " " + WeShopPersonalCenterView.getState(loader.view).counter++);
        WeShopPersonalCenterView.getStatusView(loader.view).setText(WeShopPersonalCenterView.getActivity(loader.view).getResources().getString(R.string.personal_status));
        if (this.result.data != null) {
            WeShopPersonalCenterView.getState(loader.view).result = this.result.data;
        }
    }
}
