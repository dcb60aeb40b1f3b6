/*
 * Run once a second by the scheduler that PreparedListener starts, it hands the UI update to the
 * activity's handler by posting a ProgressUpdater.
 */
package unnamed;

import cn.ralrotra.client3350328.MediaPlayerActivity;

final class PlaybackTicker implements Runnable {
	final PreparedListener preparedListener;

	PlaybackTicker(PreparedListener listener) {
		this.preparedListener = listener;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(this.preparedListener.activity)
				.post(new ProgressUpdater(this));
	}
}
