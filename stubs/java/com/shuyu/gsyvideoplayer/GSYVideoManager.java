// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served by Maven Central): the one playback that runs at a time.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.io.IOException;

public class GSYVideoManager {

    /** The tag of the full-screen player view in the activity's content. */
    public static final int FULLSCREEN_ID = 0x7f0f_beef;

    private static GSYVideoManager videoManager;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IPlayerManager playerManager;
    private GSYBaseVideoPlayer listener;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    /** Stops what plays now and opens url for player, which hears back on the main thread. */
    public void prepare(Context context, String url, final GSYBaseVideoPlayer player) {
        releaseMediaPlayer();
        listener = player;
        playerManager = PlayerFactory.getPlayManager();
        final IPlayerManager manager = playerManager;
        try {
            manager.initVideoPlayer(context, url, new IPlayerManager.Listener() {
                @Override
                public void onPrepared() {
                    post(manager, new Runnable() {
                        @Override
                        public void run() {
                            manager.setNeedMute(needMute);
                            player.onPrepared();
                        }
                    });
                }

                @Override
                public void onCompletion() {
                    post(manager, new Runnable() {
                        @Override
                        public void run() {
                            player.onAutoCompletion();
                        }
                    });
                }

                @Override
                public void onError(final int what, final int extra) {
                    post(manager, new Runnable() {
                        @Override
                        public void run() {
                            player.onError(what, extra);
                        }
                    });
                }
            });
        } catch (IOException | RuntimeException e) {
            player.onError(-1, 0);
        }
    }

    /** Runs r on the main thread while manager is still the current engine. */
    private void post(final IPlayerManager manager, final Runnable r) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playerManager == manager) {
                    r.run();
                }
            }
        });
    }

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public void setDisplay(Surface surface) {
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    /** Playback streams the url and keeps no copy, so no cache is left to clear. */
    public void clearCache(Context context, File cacheDir, String url) {
    }

    public static void onPause() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYBaseVideoPlayer player = instance().listener;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYBaseVideoPlayer player = manager.listener;
        manager.listener = null;
        manager.releaseMediaPlayer();
        if (player != null) {
            player.onReleased();
        }
    }

    /** Closes the full-screen player shown in context's activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View full = content == null ? null : content.findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        ((GSYBaseVideoPlayer) full).clearFullscreenLayout();
        return true;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
