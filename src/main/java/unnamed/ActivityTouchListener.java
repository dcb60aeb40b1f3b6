/*
 * Forwards every touch on the attached view to the activity's handleTouch, then returns false so
 * the touch is not consumed and the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3350328.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;
	
	public ActivityTouchListener(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		this.activity.handleTouch();
		return false;
	}
}
