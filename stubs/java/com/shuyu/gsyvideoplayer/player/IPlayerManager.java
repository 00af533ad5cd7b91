// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served by Maven Central): the engine a player plays through.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.io.IOException;

public interface IPlayerManager {

    /** What the engine reports, from any thread. */
    interface Listener {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);
    }

    /** Opens url and starts preparing it; the listener hears when it is ready. */
    void initVideoPlayer(Context context, String url, Listener listener) throws IOException;

    void showDisplay(Surface surface);

    void start();

    void pause();

    boolean isPlaying();

    void setNeedMute(boolean needMute);

    void release();
}
