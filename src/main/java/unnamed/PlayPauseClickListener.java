/*
 * Toggles playback on the media player screen. A playing player is paused and its button shows the
 * play icon; otherwise the player starts and the button shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3350328.MediaPlayerActivity;

public final class PlayPauseClickListener implements View.OnClickListener
{
	private MediaPlayerActivity activity;

	public PlayPauseClickListener(MediaPlayerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
		{
			MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
			MediaPlayerActivity.getPlayer(this.activity).pause();
			return;
		}
		MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
		MediaPlayerActivity.getPlayer(this.activity).start();
	}
}
