/*
 * Saves one OkDownload task, binds a row for it under the downloading type and again under the all
 * type, then calls removeListeners. It checks that the task's listener map then holds no
 * TaskProgressListener. Binding under both types covers rows registered from each list the adapter
 * can show.
 */
package com.evmedor.ifdive.download;

import android.app.Application;
import android.widget.FrameLayout;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static org.junit.Assert.assertFalse;

/**
 * The download list's rows follow their tasks through listeners that the list drops again when
 * its screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadListAdapterTest {
    /**
     * Kept as a field so tearDown can remove the task even when the assertion fails.
     */
    private DownloadTask task;

    @After
    public void tearDown() {
        // Removes the saved task so it does not stay in OkDownload for later tests.
        task.remove();
    }

    @Test
    public void listenersOfEveryListTypeAreRemoved() {
        // The task is saved but never started, so the loopback URL is never fetched.
        task = OkDownload.request("IMG_0001.jpg", OkGo.<File>get("http://127.0.0.1/IMG_0001.jpg")).save();
        DownloadListAdapter adapter = new DownloadListAdapter(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        adapter.switchType(DownloadListAdapter.TYPE_DOWNLOADING);
        // Position 0 is the single saved task.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);
        adapter.switchType(DownloadListAdapter.TYPE_ALL);
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);

        adapter.removeListeners();

        for (DownloadListener listener : task.listeners.values()) {
            // The listener's tag is the failure message, so it shows which listener was left
            // behind.
            assertFalse(String.valueOf(listener.tag), listener instanceof DownloadListAdapter.TaskProgressListener);
        }
    }
}
