/*
 * Posts HTML mode's startup to the activity's handler: the page loader first, then either the
 * pending task at once or an advert icon load followed by the pending task. The pending task is
 * posted three seconds after the activity's latch opens.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client3350328.HtmlModeActivity;
import cn.ralrotra.client3350328.R;

/**
 * Starts HTML mode: the page loads on the UI thread; the advert's image, if there is one, loads
 * meanwhile, and three seconds after it came the advert fades out.
 */
public final class HtmlLoaderRunnable implements Runnable {
    final HtmlModeActivity activity;

    public HtmlLoaderRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new HtmlModeLoader(this));
        // With no advert info or an empty image URL, the pending task follows the loader with no
        // delay.
        if (activity.advInfo == null || activity.advInfo.imageUrl.length() == 0) {
            activity.handler.post(HtmlModeActivity.getPendingTask(activity));
            return;
        }
        activity.handler.post(new Runnable() {
            public void run() {
                new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.advIcon), activity.advInfo.items)
                        .execute(new String[] {ApiClient.buildImageUrl(activity, activity.advInfo.imageUrl, 0, 0)});
            }
        });
        try {
            // Blocks the calling thread until the activity's latch is counted down.
            HtmlModeActivity.getLatch().await();
        } catch (InterruptedException e) {
            // If interrupted, the pending task is never posted.
            return;
        }
        activity.handler.postDelayed(HtmlModeActivity.getPendingTask(activity), 3000);
    }
}
