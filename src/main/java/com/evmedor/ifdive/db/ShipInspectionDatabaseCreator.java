/*
 * Keeps up to two process-wide Room database handles built from this abstract class: one with
 * Room's default journal mode and one opened with TRUNCATE journaling. Each handle is built on its
 * first request, using double-checked locking on the class object. destroyInstance closes
 * whichever handles are open and clears both fields, so the next getter call builds a fresh
 * handle.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;
import android.arch.persistence.room.Database;

@Database(entities = {TaskDetail.class, TaskList.class, TaskTime.class}, version = 1)
public abstract  class ShipInspectionDatabaseCreator extends RoomDatabase {
    // Volatile so that a handle assigned inside the synchronized block is fully visible to threads
    // that read it outside the lock.
    private static volatile ShipInspectionDatabaseCreator instance = null;
    // Implemented by ShipInspectionDatabaseCreator_Impl, which creates one TaskDaoImpl per
    // database object.
    public abstract TaskDao getTaskDao();


    private static volatile ShipInspectionDatabaseCreator truncatingInstance = null;

    // databaseName only matters on the first build; once the handle exists, later calls return it
    // whatever name they pass.
    public static ShipInspectionDatabaseCreator getTruncatingInstance(String databaseName) {
        if (truncatingInstance == null) {
            synchronized (ShipInspectionDatabaseCreator.class) {
                if (truncatingInstance == null) {
                    // Same database, but opened with the TRUNCATE journal mode
                    truncatingInstance = (ShipInspectionDatabaseCreator) Room.databaseBuilder(App.getAppContext(),
                            ShipInspectionDatabaseCreator.class, databaseName)
                            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                            .build();
                }
            }
        }
        return truncatingInstance;
    }

    // Same lazy pattern as getTruncatingInstance, but the builder leaves the journal mode to
    // Room's default.
    public static ShipInspectionDatabaseCreator getInstance(String databaseName) {
        if (instance == null) {
            synchronized (ShipInspectionDatabaseCreator.class) {
                if (instance == null) {
                    instance = (ShipInspectionDatabaseCreator) Room.databaseBuilder(App.getAppContext(), ShipInspectionDatabaseCreator.class, databaseName).build();
                }
            }
        }
        return instance;
    }
    public static void destroyInstance() {
        if (truncatingInstance != null && truncatingInstance.isOpen()) {
            truncatingInstance.close();
        }
        if (instance != null && instance.isOpen()) {
            instance.close();
        }
        // Both fields are cleared even if a handle was already closed, so either getter rebuilds
        // on its next call.
        truncatingInstance = null;
        instance = null;
    }

}
