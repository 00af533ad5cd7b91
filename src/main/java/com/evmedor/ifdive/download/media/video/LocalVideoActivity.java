/*
 * Plays one local video, whose path comes from the launching intent's extras, on a SurfaceView
 * through a MediaPlayer, with a seek bar, a play button and controls that can be hidden. Creating
 * the surface builds the player and starts asynchronous preparation. When it is ready,
 * onPlayerPrepared reads the duration, starts a one-second polling loop that moves the seek bar,
 * seeks to the saved second and starts playback. The flags isPlaying, isTouching and hasError and
 * the value currentSeconds are shared by the UI callbacks and the poller. Destroying the surface
 * releases the player, so each new surface restarts the cycle.
 */
package com.evmedor.ifdive.download.media.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.ui.SimpleBaseActivity;
import com.evmedor.ifdive.utils.view.StatusBarUtils;

import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

/**
 * Registers itself as the surface callback, so player creation and release follow the surface's
 * lifetime, and as the seek bar listener, so user drags become seeks.
 */
public class LocalVideoActivity extends SimpleBaseActivity implements SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Bundle key under which currentSeconds is saved across recreation.
     */
    private static final String PROGRESS_KEY = "progress";
    private LinearLayout bottomLayout;
    private ImageView playButton;
    private SurfaceView surfaceView;
    private SeekBar seekBar;
    private TextView currentTimeText;
    private TextView durationText;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private TextView button480p;
    private TextView rawButton;
    private String videoPath;
    /**
     * The wanted playback state. togglePlayback flips it before startPlayback or pausePlayback
     * sets it again, and the poller and onStopTrackingTouch read it.
     */
    private boolean isPlaying = false;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so the poller does not
     * overwrite the bar while the user drags it.
     */
    private boolean isTouching = false;
    /**
     * Position in whole seconds, written by the poller and by seekToSecond and used as the base
     * for the 15-second skip buttons.
     */
    private int currentSeconds = 0;
    private int durationSeconds = 0;
    /**
     * Set only by showPlaybackError and never reset here; once true, startPlayback and
     * pausePlayback return at once.
     */
    private boolean hasError = false;
    /**
     * Stays null until the first onPlayerPrepared, which is why stopProgressUpdates and onDestroy
     * check it.
     */
    private Handler progressHandler;
    private ImageView fullScreenButton;
    private LinearLayout topLayout;
    private ImageView backButton;
    private LinearLayout switchLayout;
    /**
     * Mirrors whether the window's system UI is in fullscreen mode; toggleControls uses it to
     * choose between hiding and showing.
     */
    private boolean controlsHidden = false;
    private ProgressBar loadingProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_n);

        bottomLayout = findViewById(R.id.image_de_pager_bottom_ll);
        playButton = findViewById(R.id.video_play_outline);
        seekBar = findViewById(R.id.video_seekbar);
        currentTimeText = findViewById(R.id.video_curr_time);
        durationText = findViewById(R.id.video_duration);
        fullScreenButton = findViewById(R.id.video_full_screen_img);
        surfaceView = findViewById(R.id.video_surface);
        loadingProgress = findViewById(R.id.loading_showvideo);
        backButton = findViewById(R.id.image_de_pager_top_img);
        topLayout = findViewById(R.id.image_detail_pager_top_ll);
        StatusBarUtils.applyStatusBarPadding(this, topLayout);
        switchLayout = (LinearLayout) findViewById(R.id.video_top_ll_switch);
        // The quality switch row is hidden, and the two buttons below are only looked up.
        switchLayout.setVisibility(View.GONE);
        button480p = (TextView) findViewById(R.id.video_top_ll_480p_btn);
        rawButton = (TextView) findViewById(R.id.video_top_ll_raw_btn);
        Bundle extras = getIntent().getExtras();
        // The path is kept as a string and turned into a Uri later in initMediaPlayer.
        videoPath = extras.getString(Intent.EXTRA_INTENT);
        // After recreation the saved second is restored here; the seek itself waits until the new
        // player is prepared.
        if (savedInstanceState != null) {
            currentSeconds = savedInstanceState.getInt(PROGRESS_KEY);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the current decor flags so controlsHidden matches the window as it is now rather
        // than the field default.
        controlsHidden = (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
        // This registers the surface callback, so the player is built no earlier than onStart.
        setupListeners();
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Any set fullscreen bit counts as hidden, whatever other visibility bits come
                // with it.
                controlsHidden = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
                onSystemUiChanged(visibility);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the surface size from the new real screen size and moves the nav-bar padding
        // to its new side; the icon then shows the action the fullscreen button will take next.
        adjustVideoSize();
        updatePadding();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenButton.setImageResource(R.mipmap.nomalscreen_icon);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreenButton.setImageResource(R.mipmap.full_screen_icon);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recreation for a configuration change skips the full reset.
        if (!isChangingConfigurations()) {
            resetPlayback();
        }
        if (progressHandler != null) {
            // Drops the self-reposting poller so it cannot run after the activity is gone.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets isPlaying to false, so after returning the user must tap play again.
        pausePlayback();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved in whole seconds; onCreate restores it and onPlayerPrepared seeks there once the new
        // player is ready.
        outState.putInt(PROGRESS_KEY, currentSeconds);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Makes sure a player exists; the bar stays disabled until onPlayerPrepared enables it.
        initMediaPlayer();
        // Pauses without touching isPlaying, so onStopTrackingTouch can tell whether playback was
        // running before the drag.
        mediaPlayer.pause();
        isTouching = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // If playback was paused, togglePlayback flips it on, so releasing the bar always resumes
        // playback; otherwise the player just restarts after the pause at the drag's start.
        if (!isPlaying) {
            togglePlayback();
        } else {
            mediaPlayer.start();
        }
        isTouching = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out the setProgress calls that seekToSecond and the poller make
        // themselves, so they do not seek again.
        if (mediaPlayer != null && fromUser) {
            seekToSecond(progress);
        }
    }

    /**
     * Pauses first, while the player still exists, then releases it and sets it to null so
     * initMediaPlayer can build a fresh one.
     */
    private void resetPlayback() {
        pausePlayback();
        currentTimeText.setText(formatTime(0));
        durationText.setText("");
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        seekBar.setProgress(0);
        stopProgressUpdates();
    }

    private int getNavigationBarHeight(Resources resources) {
        // Looks up the platform's own dimension by name; an id of 0 means the resource is absent,
        // and the height is then taken as 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Hours appear only from 3600 seconds up, each part padded to two digits: 125 gives "02:05",
     * 3725 gives 1 hour, remainder 125, so "01:02:05".
     */
    private String formatTime(int seconds) {
        StringBuilder timeBuilder = new StringBuilder(8);
        int hours = seconds / 3600;
        int remainder = seconds % 3600;
        int minutes = remainder / 60;
        int secs = remainder % 60;

        if (seconds >= 3600) {
            timeBuilder.append(String.format(Locale.getDefault(), "%02d", hours));
            timeBuilder.append(":");
        }
        timeBuilder.append(String.format(Locale.getDefault(), "%02d", minutes))
                .append(":")
                .append(String.format(Locale.getDefault(), "%02d", secs));

        return timeBuilder.toString();
    }

    private void showPlaybackError(int errorCode1, int errorCode2) {
        // Set before anything else so the play and pause calls that follow become no-ops.
        hasError = true;
        stopProgressUpdates();

        // The message template carries $1$ and $2$ placeholders, each replaced by the decimal text
        // of the matching code; the bar stays until dismissed.
        Snackbar errorBar = Snackbar.make(surfaceView, getResources().getString(R.string.cannot_play_file).replace("$1$", String.valueOf(errorCode1)).replace("$2$", String.valueOf(errorCode2)), Snackbar.LENGTH_INDEFINITE);
        errorBar.getView().setBackgroundColor(getResources().getColor(R.color.colorWarning));
        errorBar.show();
        exitFullscreen();
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Counts a navigation bar as present when the real display is larger than the app's usable
     * area in either dimension, e.g. real 1080x2340 against usable 1080x2214.
     */
    private boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        int realHeight = realMetrics.heightPixels;
        int realWidth = realMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        return (realWidth - displayWidth > 0) || (realHeight - displayHeight > 0);
    }

    /**
     * Does nothing once a player exists, so the several callers cannot create a second one.
     * Preparation is asynchronous and finishes in onPlayerPrepared.
     */
    private void initMediaPlayer() {
        // Several callers (surfaceCreated, adjustVideoSize, onStartTrackingTouch) rely on this
        // guard to get the existing player.
        if (mediaPlayer != null) {
            return;
        }

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getApplicationContext(), Uri.parse(videoPath));
            // Binds to the holder stored by setupListeners.
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onPlaybackCompleted();
                }
            });
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    adjustVideoSize();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onPlayerPrepared(mp);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showPlaybackError(what, extra);
                    // Returning true marks the error as handled, which keeps MediaPlayer from also
                    // calling the completion listener.
                    return true;
                }
            });
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Returns immediately; the duration and the first seek come only in onPlayerPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A failure from setDataSource on the path is shown to the user with the generic
            // unknown and IO codes.
            Timber.e(e, "init media player failed");
            showPlaybackError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        } catch (Exception e) {
            // Any other failure is only logged and no error bar is shown.
            Timber.e(e, "init media player failed 0");
        }
    }

    private void updatePadding() {
        Resources resources = getResources();
        int navigationHeight = getNavigationBarHeight(resources);
        int left = bottomLayout.getPaddingLeft();
        int top = bottomLayout.getPaddingTop();
        // The right padding restarts from timer_padding on every call, so repeated rotations do
        // not stack the nav-bar height.
        int right = (int) resources.getDimension(R.dimen.timer_padding);
        int bottom = 0;

        // Portrait adds the bar height to the bottom, landscape to the right; e.g. 16 px base plus
        // a 126 px bar in landscape gives 142 px right padding.
        if (hasNavigationBar(this)) {
            int orientation = resources.getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                bottom += navigationHeight;
            } else {
                right += navigationHeight;
            }
            bottomLayout.setPadding(left, top, right, bottom);
        }
        // Reattaches the seek listener, which hideControls removes.
        seekBar.setOnSeekBarChangeListener(this);
    }

    private void pausePlayback() {
        if (hasError) return;
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        playButton.setImageResource(R.mipmap.media_play_white);
        // The screen may sleep only while paused; startPlayback sets the flag again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void startPlayback() {
        if (hasError) return;
        isPlaying = true;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        playButton.setImageResource(R.mipmap.media_stop_white);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void seekToSecond(int seconds) {
        // Progress is in seconds and the player wants milliseconds: 75 becomes 75000 ms, and the
        // label shows "01:15".
        mediaPlayer.seekTo(seconds * 1000);
        currentSeconds = seconds;
        seekBar.setProgress(seconds);
        currentTimeText.setText(formatTime(seconds));
    }

    private void adjustVideoSize() {
        // Makes sure a player exists so its video size can be read.
        initMediaPlayer();
        float videoWidth = mediaPlayer.getVideoWidth();
        float videoHeight = mediaPlayer.getVideoHeight();
        float videoRatio = videoWidth / videoHeight;

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        int screenWidth = realMetrics.widthPixels;
        int screenHeight = realMetrics.heightPixels;
        float screenRatio = (float) screenWidth / screenHeight;

        ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
        // Fits the video inside the real screen keeping its aspect: a 1920x1080 video (1.778) on a
        // 1080x2340 portrait screen (0.462) is wider, so 1080x607; in landscape 2340x1080 (2.167)
        // it is narrower, so 1920x1080.
        if (videoRatio > screenRatio) {
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / videoRatio);
        } else {
            layoutParams.width = (int) (screenHeight * videoRatio);
            layoutParams.height = screenHeight;
        }
        surfaceView.setLayoutParams(layoutParams);
    }

    private void setupListeners() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        // The button stays disabled until onPlayerPrepared enables it, so it cannot toggle a player
        // that is not ready.
        playButton.setImageResource(R.mipmap.media_stop_white);
        playButton.setEnabled(false);
        // The seek bar too is enabled only in onPlayerPrepared.
        seekBar.setEnabled(false);

        surfaceHolder = surfaceView.getHolder();
        // Registering the callback leads to surfaceCreated, which starts building the player.
        surfaceHolder.addCallback(this);

        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One tap both flips the control bars and the system fullscreen state.
                toggleControls();
                toggleFullscreen();
            }
        });

        updatePadding();
    }

    private void initProgress() {
        // The maximum is in seconds, the same unit seekToSecond and the poller use.
        seekBar.setMax(durationSeconds);
        durationText.setText("/" + formatTime(durationSeconds));
        // Created on the calling thread's looper, here the UI thread, so the poller's view updates
        // run there.
        progressHandler = new Handler();
        startProgressUpdates();
    }

    private void startProgressUpdates() {
        // The runnable reposts itself every 1000 ms until stopProgressUpdates removes it, and
        // updates the bar only while a player exists, playback is on and no drag is in progress.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && !isTouching && isPlaying) {
                    currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
                    seekBar.setProgress(currentSeconds);
                    currentTimeText.setText(formatTime(currentSeconds));
                }
                progressHandler.postDelayed(this, 1000);
            }
        });
    }

    private void stopProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    private void togglePlayback() {
        // Flipped here first so the branch picks the new state; the called method sets the same
        // value again.
        isPlaying = !isPlaying;
        if (isPlaying) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    private void onPlaybackCompleted() {
        // Pins the bar and label to the end, and pausing then switches the icon to play and lets
        // the poller idle.
        seekBar.setProgress(seekBar.getMax());
        currentTimeText.setText(formatTime(durationSeconds));
        pausePlayback();
    }

    private void onPlayerPrepared(MediaPlayer player) {
        // Milliseconds truncate to whole seconds, e.g. 125900 ms gives 125; it must be set before
        // initProgress uses it as the seek bar maximum.
        durationSeconds = player.getDuration() / 1000;
        primeMediaPlayer();
        initProgress();
        // Resumes at the second restored in onCreate, or 0 on a first start.
        seekToSecond(currentSeconds);
        startPlayback();
        playButton.setImageResource(R.mipmap.media_stop_white);
        playButton.setEnabled(true);
        seekBar.setEnabled(true);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * Moves the player through started into paused before the seek and the real start.
     */
    private void primeMediaPlayer() {
        mediaPlayer.start();
        mediaPlayer.pause();
    }

    private void toggleControls() {
        // While hidden, the seek listener is detached; showing attaches it again before the bars
        // come back.
        if (!controlsHidden) {
            hideControls();
        } else {
            seekBar.setOnSeekBarChangeListener(this);
            playButton.setVisibility(View.VISIBLE);
            showControls();
        }
    }

    public void hideControls() {
        // Removes the seek listener so bar changes stop seeking while the controls are hidden.
        seekBar.setOnSeekBarChangeListener(null);
        playButton.setVisibility(View.GONE);

        Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
        // Keeps the animated-out position after the animation, and the listener below then removes
        // the layout from the layout pass.
        topAnimation.setFillAfter(true);
        topLayout.startAnimation(topAnimation);
        topAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                topLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
        bottomAnimation.setFillAfter(true);
        bottomLayout.startAnimation(bottomAnimation);
        bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Disables the hidden controls so they stop taking clicks.
        topLayout.setEnabled(false);
        backButton.setEnabled(false);
        bottomLayout.setEnabled(false);
        fullScreenButton.setEnabled(false);
    }

    public void showControls() {
        topLayout.setEnabled(true);
        backButton.setEnabled(true);
        bottomLayout.setEnabled(true);
        fullScreenButton.setEnabled(true);

        // Views are made visible first so the slide-in animations have something to show.
        bottomLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.VISIBLE);

        Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        topAnimation.setFillAfter(true);
        topLayout.startAnimation(topAnimation);

        Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
        bottomAnimation.setFillAfter(true);
        bottomLayout.startAnimation(bottomAnimation);
    }

    public void onClickHandle(View view) {
        switch (view.getId()) {
            case R.id.video_full_screen_img:
                // Requests the opposite orientation; the icon change follows in
                // onConfigurationChanged.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.media_retreat_img:
                if (mediaPlayer != null) {
                    // Skips back 15 seconds, clamped to 0: from 10 it goes to 0, not -5.
                    int seconds = currentSeconds - 15;
                    seekToSecond(seconds > 0 ? seconds : 0);
                }
                break;
            case R.id.media_forward_img:
                if (mediaPlayer != null) {
                    // Skips ahead 15 seconds, clamped to the duration: at 590 of 600 it goes to
                    // 600, not 605.
                    int seconds = currentSeconds + 15;
                    seekToSecond(seconds >= durationSeconds ? durationSeconds : seconds);
                }
                break;
            case R.id.image_de_pager_top_img:
                // Leaving also runs onDestroy, which resets and releases the player.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Builds and prepares the player only now that a surface is available to draw on.
        initMediaPlayer();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            // Whenever the surface goes away the player goes with it; the next surfaceCreated
            // builds a new one, which onPlayerPrepared seeks back to currentSeconds.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
