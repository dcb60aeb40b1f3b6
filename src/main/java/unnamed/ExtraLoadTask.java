/*
 * Makes one log call off the UI thread. It records the activity's simple class name under the Stat
 * tag, returns null, and has no post-execute step.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3350328.BaseActivity;

/** Counts the view of an item page in the app's own statistics. */
public final class ExtraLoadTask extends AsyncTask<Void, Void, Void> {
    private final BaseActivity activity;

    public ExtraLoadTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... none) {
        ApiClient.log("Stat", "view " + activity.getClass().getSimpleName());
        return null;
    }
}
