package com.evmedor.ifdive.download.media.video;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evmedor.ifdive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6, playing a downloaded video: the local player opens the file, and once the media player
 * is prepared the seek bar spans the video's length and playback runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideoActivityTest {

    @Test
    public void downloadedVideoPlaysWithItsLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File video = new File(app.getCacheDir(), "V0001.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        // The platform's player is Robolectric's: it is told the file is a 65 s video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(video.getPath())),
                new ShadowMediaPlayer.MediaInfo(65_000, 0));

        Intent intent = new Intent(app, LocalVideoActivity.class).putExtra(Intent.EXTRA_INTENT, video.getPath());
        LocalVideoActivity activity = Robolectric.buildActivity(LocalVideoActivity.class, intent).setup().get();
        SurfaceView surface = activity.findViewById(R.id.video_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(65, ((SeekBar) activity.findViewById(R.id.video_seekbar)).getMax());
        assertEquals("/01:05", ((TextView) activity.findViewById(R.id.video_duration)).getText().toString());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
