/*
 * Closes the media player screen on click by calling finish on the activity it was built with.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;
    
    public FinishClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
