/*
 * Refreshes the time label and seek bar from the player's position on the handler's thread. It
 * does nothing while the player is not playing.
 */
package unnamed;

import cn.ralrotra.client3350328.MediaPlayerActivity;

final class ProgressUpdater implements Runnable
{
	private PlaybackTicker ticker;

	ProgressUpdater(PlaybackTicker ticker)
	{
		this.ticker = ticker;
	}

	public final void run()
	{
		if (MediaPlayerActivity.getPlayer(this.ticker.preparedListener.activity).isPlaying())
		{
			// Position is kept as a float so the later position / duration is not integer
			// division. For example, 30000 of 120000 ms with a seek bar max of 100 gives progress
			// 25.
			float position = MediaPlayerActivity.getPlayer(this.ticker.preparedListener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(this.ticker.preparedListener.activity).getDuration();
			String time = MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration);
			MediaPlayerActivity.getTimeView(this.ticker.preparedListener.activity).setText(time);
			// A stream of unknown duration (0 or less) leaves the seek bar at 0.
			MediaPlayerActivity.getSeekBar(this.ticker.preparedListener.activity).setProgress(duration > 0 ? (int)(position / duration * MediaPlayerActivity.getSeekBar(this.ticker.preparedListener.activity).getMax()) : 0);
		}
	}
}
