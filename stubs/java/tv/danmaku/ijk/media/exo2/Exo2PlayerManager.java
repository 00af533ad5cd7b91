// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer, not served by Maven Central)'s ExoPlayer module: ExoPlayer is not on the class path, so this engine plays through android.media.MediaPlayer too.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

public class Exo2PlayerManager extends SystemPlayerManager {
}
