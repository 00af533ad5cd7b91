/*
 * Implements the remark database: createOpenHelper gives RoomOpenHelper a delegate that creates,
 * drops and validates the t_remark table and stores its schema identity hash, then builds the open
 * helper from the configuration's factory. onOpen records the opened database, starts invalidation
 * tracking for t_remark and forwards to any registered callbacks. clearAllTables empties the table
 * off the main thread, and getRemarkDao creates one RemarkDaoImpl lazily and reuses it.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.evmedor.ifdive.db.dao.RemarkDao;
import com.evmedor.ifdive.db.dao.RemarkDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

public class RemarkDatabaseCreator_Impl extends RemarkDatabaseCreator {
    /**
     * Volatile so a DAO published under the lock is seen fully by the unlocked read in
     * getRemarkDao.
     */
    private volatile RemarkDao _remarkDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The key is name, not ID: two rows cannot share a name, while ID is only required
                // to be non-null and may repeat.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `t_remark` (`ID` INTEGER NOT NULL, `name` TEXT NOT NULL, `remark` TEXT, `sn` TEXT, PRIMARY KEY(`name`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper checks against the first hash
                // passed below when the file is opened.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6ac0cdfb839fc62c59fa39009ef2e08b\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `t_remark`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null, hence the check before iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Registers the opened database on the instance, then sets up invalidation
                // tracking on it before any callback runs.
                RemarkDatabaseCreator_Impl.this.mDatabase = _db;
                RemarkDatabaseCreator_Impl.this.internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTRemark = new HashMap<String, TableInfo.Column>(4);
                // The last argument is the primary-key position, so name gets 1 and ID, though NOT
                // NULL, gets 0.
                _columnsTRemark.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0));
                _columnsTRemark.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                _columnsTRemark.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
                _columnsTRemark.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTRemark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTRemark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTRemark = new TableInfo("t_remark", _columnsTRemark, _foreignKeysTRemark, _indicesTRemark);
                final TableInfo _existingTRemark = TableInfo.read(_db, "t_remark");
                // Any difference in columns, types, nullability or key between the migrated table
                // and this expectation aborts opening with the exception below.
                if (!_infoTRemark.equals(_existingTRemark)) {
                    throw new IllegalStateException("Migration didn't properly handle t_remark(com.evmedor.ifdive.db.model.RemarkInfo).\n"
                            + " Expected:\n" + _infoTRemark + "\n"
                            + " Found:\n" + _existingTRemark);
                }
            }
        }, "6ac0cdfb839fc62c59fa39009ef2e08b", "761c24d9404bbd8d392b9d6e4d0ceac9");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "t_remark");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless main-thread queries were allowed, since the
        // work below blocks.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits the delete only if
            // setTransactionSuccessful was reached, and otherwise rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `t_remark`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the delete fails; the full checkpoint moves write-ahead log content
            // into the database file before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when no outer transaction is
            // open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public com.evmedor.ifdive.db.dao.RemarkDao getRemarkDao() {
        // Unlocked fast path once the DAO exists; the recheck under the lock stops two threads
        // creating two DAOs.
        if (_remarkDao != null) {
            return _remarkDao;
        } else {
            synchronized (this) {
                if (_remarkDao == null) {
                    _remarkDao = new RemarkDaoImpl(this);
                }
                return _remarkDao;
            }
        }
    }
}
