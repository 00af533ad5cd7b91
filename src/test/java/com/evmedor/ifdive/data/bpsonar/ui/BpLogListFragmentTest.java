/*
 * Writes two logs into the sonar directory with chosen sizes and modification times, then hosts
 * BpLogListFragment in a plain FragmentActivity. Rows are read by binding view holders by hand,
 * which checks both the order and the size labels. Edit mode is switched on and the first row's
 * button is clicked, after which the newer file must be gone from disk, the adapter and the
 * fragment's log list.
 */
package com.evmedor.ifdive.data.bpsonar.ui;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.databinding.ItemBpLogListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logs: the recorded sonar logs are listed newest first with their sizes, and in edit mode a
 * row's button deletes its log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BpLogListFragmentTest {

    @Test
    public void logsAreListedAndDeleted() throws IOException {
        File dir = BpSonarManager.INSTANCE.getBpDirectory();
        // 512 bytes is below 1024 and is shown as "512B". The newer file's 1536 bytes is 1536 /
        // 1024 = 1.5, shown as "1.5KB". Times are in milliseconds.
        File older = log(new File(dir, "a.log"), 512, 1000000L);
        File newer = log(new File(dir, "b.log"), 1536, 2000000L);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BpLogListFragment fragment = new BpLogListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs anything the fragment posted while it was being added, before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = fragment.getBinding().logList;

        // Row 0 is b.log because its later modification time sorts it first.
        ItemBpLogListBinding first = row(list, 0);
        assertEquals("b.log", first.name.getText().toString());
        assertEquals("1.5KB", first.size.getText().toString());
        assertEquals("512B", row(list, 1).size.getText().toString());

        fragment.getBinding().change.performClick();
        // With edit mode on, the first row's button deletes b.log. A.log then becomes the only
        // entry.
        row(list, 0).buton.performClick();
        assertFalse(newer.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(older, fragment.getLogs().get(0));
    }

    /**
     * Creates and binds a fresh holder for the position instead of reading laid-out children, so
     * rows can be read without a layout pass. View type 0 is used.
     */
    private static ItemBpLogListBinding row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ItemBpLogListBinding.bind(holder.itemView);
    }

    /**
     * Fills the file with size zero bytes and sets the modification time that the list's ordering
     * uses.
     */
    private static File log(File file, int size, long modified) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }
}
