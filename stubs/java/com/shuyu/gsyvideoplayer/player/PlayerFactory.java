// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served by Maven Central): which engine new playback uses.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        if (playManager == null) {
            playManager = SystemPlayerManager.class;
        }
        try {
            return playManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + playManager, e);
        }
    }
}
