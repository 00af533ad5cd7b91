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

public class DatabaseCreator_Impl extends DatabaseCreator {
  private volatile ShareDao _shareDao;

  @Override
  public android.arch.persistence.db.SupportSQLiteOpenHelper g(DatabaseConfiguration config) {
    // The delegate version, 1, matches @Database(version = 1). The first hash below must equal the
    // one written into room_master_table in a(). Changing one without the other breaks opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        _db.y("CREATE TABLE IF NOT EXISTS `share` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ShareFileName` TEXT, `sharePlatform` INTEGER NOT NULL)");
        // This unique index on id is part of the expected schema that e() checks.
        _db.y("CREATE UNIQUE INDEX `index_share_id` ON `share` (`id`)");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"433c57e13e200ce8a69655ac7c64f5a4\")");
      }

      @Override
      public void b(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Only share is dropped, and room_master_table is left in place.
        _db.y("DROP TABLE IF EXISTS `share`");
      }

      @Override
      public void c(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        if (f_4 != null) {
          for (int _i = 0, _size = f_4.size(); _i < _size; _i++) {
            f_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        DatabaseCreator_Impl.this.a = _db;
        DatabaseCreator_Impl.this.n(_db);
        if (f_4 != null) {
          for (int _i = 0, _size = f_4.size(); _i < _size; _i++) {
            f_4.get(_i).b(_db);
          }
        }
      }

      @Override
      public void e(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Third argument: not-null. Fourth: primary-key position, 1 for id and 0 for columns
        // outside the key. Any difference from the table on disk throws, so changing ShareBean
        // requires a version bump and a migration.
        final HashMap<String, TableInfo.Column> _columnsShare = new HashMap<String, TableInfo.Column>(3);
        _columnsShare.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsShare.put("ShareFileName", new TableInfo.Column("ShareFileName", "TEXT", false, 0));
        _columnsShare.put("sharePlatform", new TableInfo.Column("sharePlatform", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShare = new HashSet<TableInfo.Index>(1);
        _indicesShare.add(new TableInfo.Index("index_share_id", true, Arrays.asList("id")));
        final TableInfo _infoShare = new TableInfo("share", _columnsShare, _foreignKeysShare, _indicesShare);
        final TableInfo _existingShare = TableInfo.a(_db, "share");
        if (! _infoShare.equals(_existingShare)) {
          throw new IllegalStateException("Migration didn't properly handle share(com.evmedor.ifdive.data.common.bean.ShareBean).\n"
                  + " Expected:\n" + _infoShare + "\n"
                  + " Found:\n" + _existingShare);
        }
      }
    }, "433c57e13e200ce8a69655ac7c64f5a4", "021dc86d00c510fe8aa91579c201be36");
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker f() {
    // Only share is tracked, so any added table has to be listed here too.
    return new InvalidationTracker(this, "share");
  }

  @Override
  public void c() {
    super.a();
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.k().c();
    try {
      super.b();
      // The delete runs inside the transaction. The finally block ends the transaction and runs
      // the checkpoint even if the delete throws.
      _db.y("DELETE FROM `share`");
      super.t();
    } finally {
      super.h();
      _db.p0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.N0()) {
        _db.y("VACUUM");
      }
    }
  }

  @Override
  public ShareDao getShareDao() {
    // One DAO per database object, created lazily. The volatile field plus a second check under
    // the lock prevent two instances.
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
