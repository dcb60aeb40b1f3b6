package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3350328.MediaPlayerActivity;

/**
 * Moves the media player to the point the user drags the seek bar to; the start and end of
 * tracking are ignored.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;
    
    public SeekBarListener(MediaPlayerActivity mediaplayerActivity) {
        this.activity = mediaplayerActivity;
    }
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {}
    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {}
    
    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Only changes made by the user seek, so progress updates set by code never move the
        // player.
        if(fromUser) {
            // Progress becomes a fraction of the bar's maximum, which is then applied to the
            // duration; for example, progress 30 of max 100 on a 200000 ms track seeks to 60000
            // ms.
            MediaPlayerActivity.getPlayer(this.activity).seekTo((int)((progress * 1.0 / seekbar.getMax()) * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
            seekbar.setProgress(progress);
        }
    }
}
