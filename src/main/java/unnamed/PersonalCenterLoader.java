/*
 * Queries the current user by the id in the view's state and posts a PersonalCenterUpdater with
 * the result to the UI handler, but only on a success status. Failure statuses are dropped and
 * exceptions are only printed, so the view is left as it was.
 */
package unnamed;

import cn.ralrotra.client3350328.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {

    final WeShopPersonalCenterView view;

    public PersonalCenterLoader(WeShopPersonalCenterView view) {
        this.view = view;
    }

    public final void run() {
        try {
            QueryResult result = ApiClient.queryUser(WeShopPersonalCenterView.getActivity(view),
                    WeShopPersonalCenterView.getState(view).user.id);
            if (result.status.success) {
                WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterUpdater(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
