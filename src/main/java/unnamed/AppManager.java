package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps the app's activities, so that Exit can close them all.
 */
public final class AppManager {
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
