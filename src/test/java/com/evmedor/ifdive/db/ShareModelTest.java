/*
 * Queues three shares through ShareModel and checks the total count and the count per file name,
 * then checks both again after one row is renamed and another deleted. The steps run on a
 * single-thread executor, and get() waits for them, so a failed assertion inside comes back as an
 * ExecutionException and fails the test. tearDown closes the DatabaseCreator instance and resets
 * it, so each test opens a fresh database.
 */
package com.evmedor.ifdive.db;

import android.app.Application;
import android.content.Context;

import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.db.model.ShareModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;

/**
 * The share queue: a share made without internet is stored in the share database, counted
 * per file, renamed and deleted through ShareModel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareModelTest {

    @After
    public void tearDown() {
        DatabaseCreator.getInstance(RuntimeEnvironment.getApplication()).close();
        DatabaseCreator.resetInstance();
    }

    @Test
    public void queuedSharesAreStoredCountedAndDeleted() throws Exception {
        // The app reaches the database from worker threads; Room refuses the main thread.
        Executors.newSingleThreadExecutor().submit(() -> {
            queueAndDelete();
            // Returning null makes the lambda a Callable, so the Future's get() rethrows what
            // queueAndDelete throws.
            return null;
        }).get();
    }

    private void queueAndDelete() {
        Context context = RuntimeEnvironment.getApplication();
        ShareModel model = new ShareModel();
        model.insertShareBean(share("/sdcard/DCIM/P0001.jpg", 0), context);
        model.insertShareBean(share("/sdcard/DCIM/P0001.jpg", 2), context);
        model.insertShareBean(share("/sdcard/DCIM/V0002.jpeg", 1), context);

        assertEquals(3, model.getSharesCount(context));
        // Two of the three rows carry P0001.jpg; the third has a different name.
        assertEquals(2, model.getSharesCountWithFileName(context, "/sdcard/DCIM/P0001.jpg"));

        List<ShareBean> all = model.getAllShares(context);
        // The assertion below confirms that row 1 is the platform-2 share, the second one
        // inserted.
        ShareBean wechat = all.get(1);
        assertEquals(2, wechat.getSharePlatform());
        // Renaming one of the two P0001.jpg rows drops that name's count from 2 to 1.
        model.updateName("/sdcard/DCIM/P0003.jpg", wechat.getId(), context);
        assertEquals(1, model.getSharesCountWithFileName(context, "/sdcard/DCIM/P0001.jpg"));

        // Row 0 is the platform-0 P0001.jpg share: the total goes from 3 to 2 and the count for
        // that name from 1 to 0.
        model.delete(all.get(0), context);
        assertEquals(2, model.getSharesCount(context));
        assertEquals(0, model.getSharesCountWithFileName(context, "/sdcard/DCIM/P0001.jpg"));
    }

    /**
     * Only the file name and platform are set; the test learns ids by reading rows back through
     * getAllShares.
     */
    private static ShareBean share(String file, int platform) {
        ShareBean bean = new ShareBean();
        bean.setShareFileName(file);
        bean.setSharePlatform(platform);
        return bean;
    }
}
