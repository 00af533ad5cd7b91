/*
 * Room database implementation for the three task tables. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates or drops the tables, stores the schema identity hash, checks the live
 * schema after a migration and forwards create and open events to registered callbacks. It then
 * passes the configuration to the configured SQLite open-helper factory. The invalidation tracker
 * watches all three tables, clearAllTables empties them in one transaction, and getTaskDao lazily
 * builds a single TaskDaoImpl bound to this database.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;

public class ShipInspectionDatabaseCreator_Impl extends ShipInspectionDatabaseCreator {
    /**
     * Created on first use by getTaskDao; volatile so the unlocked read there sees a fully
     * constructed object.
     */
    private volatile TaskDao taskDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate version 1 matches version = 1 in the @Database annotation on the parent
        // class.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT lets SQLite assign ID when the insert binds NULL, which
                // TaskDaoImpl does for an id of 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_taskDetail` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskID` INTEGER NOT NULL, `name` TEXT, `position` INTEGER NOT NULL, `createTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_taskList` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `createTime` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL)");
                // This table's ID has no AUTOINCREMENT, so callers always supply the key
                // themselves.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_tasktime` (`ID` INTEGER NOT NULL, `operationTime` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
                // The master table holds the schema identity hash; the same hash string is passed
                // to RoomOpenHelper below, which compares it against the stored value when the
                // database opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single fixed-id row, so re-running creation
                // leaves exactly one hash row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"25cd4c78430c5ab1d0459db7c5e2f906\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `t_taskDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `t_taskList`");
                _db.execSQL("DROP TABLE IF EXISTS `t_tasktime`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks stays null when no RoomDatabase.Callback was registered on the
                // builder, so the loop is skipped.
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set first so it is already in place when the invalidation tracker and the callbacks
                // run.
                ShipInspectionDatabaseCreator_Impl.this.mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    final int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // For each table, builds the expected TableInfo from hard-coded columns and compares
            // it with what TableInfo.read finds in the file. Any difference throws
            // IllegalStateException listing both versions. Column arguments are name, type,
            // notNull and primary-key position; for example, ID is INTEGER, not null, at key
            // position 1, while name is TEXT, nullable, at position 0.
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTaskDetail = new HashMap<>(5);
                _columnsTaskDetail.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
                _columnsTaskDetail.put("taskID", new TableInfo.Column("taskID", "INTEGER", true, 0));
                _columnsTaskDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTaskDetail.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsTaskDetail.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskDetail = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTaskDetail = new HashSet<>(0);
                final TableInfo _infoTaskDetail = new TableInfo("t_taskDetail", _columnsTaskDetail, _foreignKeysTaskDetail, _indicesTaskDetail);
                final TableInfo _existingTaskDetail = TableInfo.read(_db, "t_taskDetail");
                // Equality covers columns, foreign keys and indices, so an extra index in the file
                // also fails this check.
                if (!_infoTaskDetail.equals(_existingTaskDetail)) {
                    throw new IllegalStateException("Migration didn't properly handle t_taskDetail(com.evmedor.ifdive.db.model.TaskDetail).\n"
                            + " Expected:\n" + _infoTaskDetail + "\n"
                            + " Found:\n" + _existingTaskDetail);
                }
                final HashMap<String, TableInfo.Column> _columnsTaskList = new HashMap<>(5);
                _columnsTaskList.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
                _columnsTaskList.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsTaskList.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
                _columnsTaskList.put("imageCount", new TableInfo.Column("imageCount", "INTEGER", true, 0));
                _columnsTaskList.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskList = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTaskList = new HashSet<>(0);
                final TableInfo _infoTaskList = new TableInfo("t_taskList", _columnsTaskList, _foreignKeysTaskList, _indicesTaskList);
                final TableInfo _existingTaskList = TableInfo.read(_db, "t_taskList");
                if (!_infoTaskList.equals(_existingTaskList)) {
                    throw new IllegalStateException("Migration didn't properly handle t_taskList(com.evmedor.ifdive.db.model.TaskList).\n"
                            + " Expected:\n" + _infoTaskList + "\n"
                            + " Found:\n" + _existingTaskList);
                }
                final HashMap<String, TableInfo.Column> _columnsTaskTime = new HashMap<>(2);
                _columnsTaskTime.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
                _columnsTaskTime.put("operationTime", new TableInfo.Column("operationTime", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTime = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesTaskTime = new HashSet<>(0);
                final TableInfo _infoTaskTime = new TableInfo("t_tasktime", _columnsTaskTime, _foreignKeysTaskTime, _indicesTaskTime);
                final TableInfo _existingTaskTime = TableInfo.read(_db, "t_tasktime");
                if (!_infoTaskTime.equals(_existingTaskTime)) {
                    throw new IllegalStateException("Migration didn't properly handle t_tasktime(com.evmedor.ifdive.db.model.TaskTime).\n"
                            + " Expected:\n" + _infoTaskTime + "\n"
                            + " Found:\n" + _existingTaskTime);
                }
            }
        }, "25cd4c78430c5ab1d0459db7c5e2f906", "d763e456ca9a43233697b12cb4d5cef2");
        // The callback is the RoomOpenHelper built above, so the factory's helper runs the table
        // creation, opening and migration checks.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observers of any of these table names are notified after writes to them.
        return new InvalidationTracker(this, "t_taskDetail", "t_taskList", "t_tasktime");
    }

    /**
     * Must not run on the main thread, because assertNotMainThread throws there. All three DELETEs
     * share one transaction, so either all tables are emptied or none are.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_taskDetail`");
            _db.execSQL("DELETE FROM `t_taskList`");
            _db.execSQL("DELETE FROM `t_tasktime`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so when an outer transaction is still
            // open the file is left uncompacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TaskDao getTaskDao() {
        // Fast path without locking; the synchronized block re-checks so that two racing threads
        // still share one TaskDaoImpl.
        if (taskDao != null) {
            return taskDao;
        } else {
            synchronized(this) {
                if(taskDao == null) {
                    taskDao = new TaskDaoImpl(this);
                }
                return taskDao;
            }
        }
    }
}
