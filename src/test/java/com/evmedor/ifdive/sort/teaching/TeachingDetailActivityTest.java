/*
 * Builds a camera video's play and thumbnail URLs with MediaUrlProvider and passes them with the
 * title as Intent extras to TeachingDetailActivity. It then checks the GSY player's title and that
 * a click on start moves the player out of its normal state.
 */
package com.evmedor.ifdive.sort.teaching;

import android.app.Application;
import android.content.Intent;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.MediaUrlProvider;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * A camera video opens in the video player screen with its play URL and title, and the
 * start button starts playing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TeachingDetailActivityTest {

    @Test
    public void cameraVideoOpensInThePlayer() {
        MediaUrlProvider urls = new MediaUrlProvider();
        // Called before the URL getters below, so they have a host and port to build the URLs on.
        urls.initRetrofit("192.168.1.88", 80);
        // The extra keys must match the ones the activity reads, or the player gets no URL or
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingDetailActivity.class)
                .putExtra("videoUrl", urls.getPlayUrl("V0001.mp4"))
                .putExtra("videoThumbnail", urls.getThumbnailUrl("V0001.mp4"))
                .putExtra("videoTitle", "V0001.mp4");
        TeachingDetailActivity activity = Robolectric.buildActivity(TeachingDetailActivity.class, intent).setup().get();

        StandardGSYVideoPlayer player = activity.findViewById(R.id.detail_player);
        assertEquals("V0001.mp4", player.getTitleTextView().getText().toString());
        player.getStartButton().performClick();
        // Any state other than CURRENT_STATE_NORMAL passes, so a player that is still preparing
        // counts as started.
        assertNotEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }
}
