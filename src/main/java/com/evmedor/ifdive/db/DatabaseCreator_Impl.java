/*
 * Implements the share database declared by DatabaseCreator. createOpenHelper gives RoomOpenHelper
 * a delegate that creates, drops and validates the share table and records the schema identity
 * hash, then builds the open helper from the configuration's factory. onOpen stores the opened
 * database and starts the invalidation tracker, which watches the share table. The DAO is created
 * once on first request and shared for the instance's lifetime.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.evmedor.ifdive.db.dao.ShareDao;
import com.evmedor.ifdive.db.dao.ShareDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;

public class DatabaseCreator_Impl extends DatabaseCreator {
  /**
   * Volatile so the unlocked read in getShareDao sees a DAO fully published by another thread.
   */
  private volatile ShareDao _shareDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ShareFileName` TEXT, `sharePlatform` INTEGER NOT NULL)");
        // validateMigration expects this unique index on id, so a migrated database must create it
        // too.
        _db.execSQL("CREATE UNIQUE INDEX `index_share_id` ON `share` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that RoomOpenHelper checks against the first hash passed
        // below; INSERT OR REPLACE keeps it a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"433c57e13e200ce8a69655ac7c64f5a4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `share`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Registers the opened database on the instance, then sets up invalidation tracking on it
        // before any callback runs.
        DatabaseCreator_Impl.this.mDatabase = _db;
        DatabaseCreator_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsShare = new HashMap<String, TableInfo.Column>(3);
        // The last argument is the primary-key position: 1 for id, 0 for columns outside the key;
        // the notNull flags must match the CREATE statement.
        _columnsShare.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShare.put("ShareFileName", new TableInfo.Column("ShareFileName", "TEXT", false, 0));
        _columnsShare.put("sharePlatform", new TableInfo.Column("sharePlatform", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShare = new HashSet<TableInfo.Index>(1);
        _indicesShare.add(new TableInfo.Index("index_share_id", true, Arrays.asList("id")));
        final TableInfo _infoShare = new TableInfo("share", _columnsShare, _foreignKeysShare, _indicesShare);
        final TableInfo _existingShare = TableInfo.read(_db, "share");
        // Any difference in columns, nullability, key or index between the migrated table and this
        // expectation aborts opening with this exception.
        if (! _infoShare.equals(_existingShare)) {
          throw new IllegalStateException("Migration didn't properly handle share(com.evmedor.ifdive.data.common.bean.ShareBean).\n"
                  + " Expected:\n" + _infoShare + "\n"
                  + " Found:\n" + _existingShare);
        }
      }
    }, "433c57e13e200ce8a69655ac7c64f5a4", "021dc86d00c510fe8aa91579c201be36");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "share");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless main-thread queries were allowed when the database was
    // built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `share`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // In the finally block so it runs even if the delete fails; the full checkpoint copies
      // write-ahead log pages into the database file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShareDao getShareDao() {
    // The common case returns without locking; the second check under the lock keeps one DAO per
    // database instance.
    if (_shareDao != null) {
      return _shareDao;
    } else {
      synchronized(this) {
        if(_shareDao == null) {
          _shareDao = new ShareDaoImpl(this);
        }
        return _shareDao;
      }
    }
  }
}
