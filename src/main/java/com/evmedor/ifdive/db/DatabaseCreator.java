/*
 * Declares the Room database at schema version 1 with ShareBean as its only entity, exposes the
 * share DAO, and keeps one lazily built process-wide instance.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.db.dao.ShareDao;

@Database(entities = {ShareBean.class}, version = 1, exportSchema = true)
public abstract class DatabaseCreator extends RoomDatabase {


    /**
     * Returns the DAO for share records.
     */
    public abstract ShareDao getShareDao();


    private static volatile DatabaseCreator instance;

    public static DatabaseCreator getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseCreator.class) {
                if (instance == null) {
                    // Built from the application context so the singleton keeps no activity alive;
                    // the second null check inside the lock stops two first callers from building
                    // two databases.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseCreator.class, "qx_2018.db")
                            .build();
                }
            }
        }
        return instance;
    }

    // Only drops the reference; the next getInstance call builds a new database object.
    public static void resetInstance() {
        instance = null;
    }
}
