/*
 * Once the media is prepared, swaps the loading view for the time view, sets the title and starts
 * playback. It then schedules a PlaybackTicker every second after a one-second delay, which drives
 * the time and seek bar updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client3350328.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PreparedListener
	implements MediaPlayer.OnPreparedListener
{
	final MediaPlayerActivity activity;

	public PreparedListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	public final void onPrepared(MediaPlayer player)
	{
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeView(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleView(this.activity).setText("film");
		player.start();
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new PlaybackTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
}
