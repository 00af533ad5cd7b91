/*
 * Robolectric tests for BoxMapDownloadListActivity that place files in AppConfig.osmdroidCacheDir
 * before the activity is built, with SwitchboxManager's boxType set to 1 and write-storage
 * permission granted. A click on the right toolbar text then brings those files into the list. The
 * first test writes three files and expects two rows. It then deletes the first row and checks
 * that the adapter, the disk and the config from OfflineMapManager.loadConfig each lose that
 * entry. The second test seeds a downloading entry through OfflineMapManager.addMapItem and checks
 * that the copied archive is stored after it. tearDown undoes the static state that both tests
 * change.
 */
package com.evmedor.ifdive.usbl;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.box.SwitchboxManager;
import com.evmedor.ifdive.utils.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import bean.DownloadItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The box's list: map archives copied to the map folder are imported, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BoxMapDownloadListActivityTest {
    @After
    public void tearDown() {
        // boxType is a field on a process-wide singleton, so it would otherwise carry into later
        // tests in the same run.
        SwitchboxManager.getInstance().boxType = 0;
        // Deletes every name either test may create, including a file named config. File.delete
        // just returns false for a name that is absent, so this is harmless after either test.
        for (String name : new String[]{"reef.zip", "bay.sqlite", "notes.txt", "config"}) {
            new File(AppConfig.osmdroidCacheDir, name).delete();
        }
    }

    @Test
    public void importedMapsAreListedAndOneIsDeleted() throws Exception {
        // Set before setup() so the value is in place while the activity is created and started.
        SwitchboxManager.getInstance().boxType = 1;
        // Robolectric denies permissions unless the shadow application grants them, so the
        // activity's storage access needs this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(AppConfig.osmdroidCacheDir);
        folder.mkdirs();
        Files.write(new File(folder, "reef.zip").toPath(), new byte[2048]);
        Files.write(new File(folder, "bay.sqlite").toPath(), new byte[1024]);
        // Three files go in, but the list below must hold only two rows.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[10]);

        BoxMapDownloadListActivity activity = Robolectric.buildActivity(BoxMapDownloadListActivity.class).setup().get();
        butterknife.internal.Debounce.reset();
        activity.findViewById(R.id.txt_right_toolbar).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view_download_map_list);
        // Robolectric runs no layout pass by itself, and a RecyclerView creates no view holders
        // until it is measured and laid out. Without these calls,
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 720);
        assertEquals(2, list.getAdapter().getItemCount());

        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row's name is read before the delete, because the same row may be rebound to another
        // item afterwards.
        String name = ((TextView) row.findViewById(R.id.tv_map_name)).getText().toString();
        row.findViewById(R.id.iv_map_delete).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // The displayed name is also the file's name in the map folder, so this checks the archive
        // itself was removed.
        assertFalse(new File(folder, name).exists());
        // The saved config must shrink as well, not just the adapter.
        assertEquals(1, OfflineMapManager.loadConfig().getItems().size());
    }

    /** A map copied in while a download is listed is imported beside it, though files are not more than rows. */
    @Test
    public void aCopiedMapIsImportedBesideADownloadInProgress() throws Exception {
        SwitchboxManager.getInstance().boxType = 1;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(AppConfig.osmdroidCacheDir);
        folder.mkdirs();
        DownloadItem downloading = new DownloadItem();
        // The id is written in file-name form, like the archive names in the folder.
        downloading.setId("120_38_36_07.zip");
        downloading.setText("Qingdao");
        downloading.setDownloadStatus(1);
        // Stored in the config before the activity is built, so the entry already exists when the
        // import runs.
        OfflineMapManager.addMapItem(downloading);
        Files.write(new File(folder, "reef.zip").toPath(), new byte[2048]);

        BoxMapDownloadListActivity activity = Robolectric.buildActivity(BoxMapDownloadListActivity.class).setup().get();
        butterknife.internal.Debounce.reset();
        activity.findViewById(R.id.txt_right_toolbar).performClick();
        assertEquals(2, OfflineMapManager.loadConfig().getItems().size());
        // Index 1 means the copied archive is placed after the existing download, and the download
        // is not replaced.
        assertEquals("reef.zip", OfflineMapManager.loadConfig().getItems().get(1).getId());
    }
}
