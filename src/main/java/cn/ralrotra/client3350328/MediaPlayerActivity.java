/*
 * Builds a player screen in code and starts preparing the media named by the intent's ActionItem,
 * joining a url without an "http" prefix to the base url. The static getters hand the player, the
 * main-thread handler, the scheduler and the views to SeekBarListener, PlayPauseClickListener and
 * PreparedListener, which do the seeking, the toggling and the work once the media is ready.
 * onDestroy stops the scheduler first, interrupting whatever it holds, and only then releases the
 * player.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.PreparedListener;
import unnamed.SeekBarListener;
import unnamed.UrlConfig;

/**
 * Plays the media that an action names (its url, on the app's server if it has no host): a
 * loading view until it is ready, then its time "played / length" each second, a seek bar,
 * play and pause, and close.
 */
public class MediaPlayerActivity extends Activity {
    /**
     * Created with the activity and released only in onDestroy; nothing may use it after that.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Bound to the main looper, so work from the scheduler's thread can be posted here to touch
     * the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One thread only, so tasks scheduled on it never run at the same time as each other.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private View loadingView;
    private TextView timeView, titleView;
    private SeekBar seekBar;
    private ImageView playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.appManager.addActivity(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        column.addView(titleView);
        loadingView = new ProgressBar(this);
        column.addView(loadingView);
        timeView = new TextView(this);
        // Hidden until there is something to show; the catch below also uses it to display an
        // error message.
        timeView.setVisibility(View.GONE);
        column.addView(timeView);
        seekBar = new SeekBar(this);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        column.addView(seekBar);
        playPauseButton = new ImageView(this);
        playPauseButton.setImageResource(R.drawable.media_pause);
        playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
        column.addView(playPauseButton);
        Button close = new Button(this);
        close.setText(R.string.close);
        close.setOnClickListener(new FinishClickListener(this));
        column.addView(close);
        setContentView(column);
        // The extra must be present and be an ActionItem; a missing extra throws
        // NullPointerException here, outside the try below.
        String url = ((ActionItem) getIntent().getSerializableExtra("ActionItem")).url;
        try {
            // Any url not starting with "http" is joined with a slash, e.g. "media/a.mp3" becomes
            // the base url + "/media/a.mp3"; "https" urls also pass the prefix test unchanged.
            player.setDataSource(url.startsWith("http") ? url : UrlConfig.getBaseUrl(this, "") + "/" + url);
            player.setOnPreparedListener(new PreparedListener(this));
            // prepareAsync returns at once; the listener is set just before it so the ready
            // callback cannot be missed.
            player.prepareAsync();
        } catch (Exception e) {
            // A failure here shows its message in the time view instead of ending the activity;
            // the loading view stays visible.
            timeView.setText(e.getMessage());
            timeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** A time as minutes and seconds, e.g. 83000 ms as 01:23. */
    public static String formatTime(int milliseconds) {
        // Minutes do not wrap at 60: 3,723,000 ms gives 3723000/60000 = 62 and 3723 % 60 = 3, so
        // "62:03".
        return String.format("%02d:%02d", milliseconds / 60000, milliseconds / 1000 % 60);
    }

    /**
     * Each static getter returns the live object, not a copy, so the listener classes act directly
     * on this activity's player and views.
     */
    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }
}
