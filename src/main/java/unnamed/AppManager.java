/*
 * Tracks the app's live activities so they can all be finished together. exitApp only calls exit.
 * stopCheck stops both background check services through the application instance, so that
 * instance must already be set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import cn.ralrotra.client3350328.CheckNewService;
import cn.ralrotra.client3350328.MyApplication;
import cn.ralrotra.push.TuisongService;

/**
 * Keeps the app's living activities, so that Exit can close them all.
 */
public final class AppManager {
    /**
     * Weak keys keep no activity alive; an activity that is garbage collected drops out of the set
     * without being removed.
     */
    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Clearing after the loop empties the set for activities added later; finish alone does
        // not remove them.
        activities.clear();
    }

    public void exitApp() {
        exit();
    }

    /** Stops the checks for new content, of either push mode. */
    public void stopCheck() {
        MyApplication.instance.stopService(new Intent(MyApplication.instance, CheckNewService.class));
        MyApplication.instance.stopService(new Intent(MyApplication.instance, TuisongService.class));
    }
}
