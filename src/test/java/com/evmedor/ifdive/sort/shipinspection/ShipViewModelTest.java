/*
 * Checks that ShipViewModel.addTask hands the new TaskList to its ResultCallback and that allTask
 * then holds one entry. Reflection puts a database from ShipInspectionDatabaseCreator.getInstance
 * into the private databaseCreator field of the ShipInspectionReportManager singleton before the
 * model is built. The callback may arrive later, so the test polls a shared AtomicReference while
 * draining the main looper. tearDown destroys the creator's instance so the next test gets a new
 * one.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.os.Looper;

import com.evmedor.ifdive.data.gallery.ResultCallback;
import com.evmedor.ifdive.db.ShipInspectionDatabaseCreator;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.sort.shipinspection.model.ShipViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new inspection task is stored in the survey database and handed back to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipViewModelTest {

    @After
    public void tearDown() {
        // The creator is a singleton, so the database opened here would otherwise still be
        // returned by getInstance in later tests.
        ShipInspectionDatabaseCreator.destroyInstance();
    }

    @Test
    public void addTaskStoresAndReturnsTheTask() throws Exception {
        // The survey database normally arrives by the camera sync; here the manager holds a fresh one.
        Field field = ShipInspectionReportManager.class.getDeclaredField("databaseCreator");
        field.setAccessible(true);
        // Set before the ShipViewModel is built and getinitDataBase runs, so the model finds this
        // database already in place.
        field.set(ShipInspectionReportManager.getInstance(), ShipInspectionDatabaseCreator.getInstance("survey-test.db"));
        ShipViewModel model = new ShipViewModel();
        model.getinitDataBase();

        // Holds either the TaskList or the string "failed"; on failure the cast below throws
        // ClassCastException, and on timeout got stays null and reading name throws
        // NullPointerException.
        final AtomicReference<Object> got = new AtomicReference<>();
        model.addTask("hull A", new ResultCallback<TaskList>() {
            @Override
            public void onResponse(TaskList task) {
                got.set(task);
            }

            @Override
            public void onFailure() {
                got.set("failed");
            }
        });
        // Waits at most 200 × 50 ms = 10 s; each pass idles the main looper so work posted there,
        // such as the callback or the allTask update, gets delivered.
        for (int i = 0; i < 200 && got.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("hull A", ((TaskList) got.get()).name);
        assertEquals(1, model.allTask.getValue().size());
    }
}
