/*
 * Checks that the order list for the action's query loads before opening it. doInBackground asks
 * for page 1 with a page size of 20. onPostExecute then either shows the error or starts
 * BaseActivity for a result, with a new type-240 ActionItem carrying the same query. Only the
 * activity and action are kept from the constructor.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3350328.BaseActivity;
import cn.ralrotra.client3350328.R;
import cn.ralrotra.client3350328.component.LayoutRelative;

/** Opens my orders of a state (the action's query, FilterType=n) once the first page loads; a failure shows why. */
public final class FilterTask extends AsyncTask<Void, Void, OrderListResult> {
    private final BaseActivity activity;
    private final ActionItem action;

    public FilterTask(BaseActivity activity, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    protected OrderListResult doInBackground(Void... none) {
        try {
            return ApiClient.getOrderList(activity, action.query, 20, 1);
        } catch (Exception e) {
            // Any exception becomes a null result, which onPostExecute reports with the generic
            // load_fail text.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(OrderListResult result) {
        if (result == null || !result.status.success) {
            // A null result has no status, so the message falls back to the string resource and no
            // status is passed.
            PlaybackHelper.showError(activity, result == null ? activity.getString(R.string.load_fail) : result.status.message, result == null ? null : result.status);
            return;
        }
        ActionItem orders = new ActionItem();
        orders.actionType = 240;
        orders.actionParam = action.query;
        // The loaded page is not passed on; the opened screen receives only the action.
        activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", orders), 60234);
    }
}
