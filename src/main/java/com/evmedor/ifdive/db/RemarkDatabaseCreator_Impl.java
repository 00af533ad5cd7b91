package com.evmedor.ifdive.db;

import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.evmedor.ifdive.db.dao.RemarkDao;
import com.evmedor.ifdive.db.dao.RemarkDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The primary key of t_remark is name, not ID. Two rows with the same name collide, while ID is
 * NOT NULL but may repeat.
 */
public class RemarkDatabaseCreator_Impl extends RemarkDatabaseCreator {
    private volatile RemarkDao _remarkDao;

    @Override
    public android.arch.persistence.db.SupportSQLiteOpenHelper g(final DatabaseConfiguration configuration) {
        // Delegate version 1 must match the database version. The first hash below must equal the
        // one inserted into room_master_table in a().
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void a(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                _db.y("CREATE TABLE IF NOT EXISTS `t_remark` (`ID` INTEGER NOT NULL, `name` TEXT NOT NULL, `remark` TEXT, `sn` TEXT, PRIMARY KEY(`name`))");
                _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6ac0cdfb839fc62c59fa39009ef2e08b\")");
            }

            @Override
            public void b(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Only t_remark is dropped, and room_master_table stays.
                _db.y("DROP TABLE IF EXISTS `t_remark`");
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
                RemarkDatabaseCreator_Impl.this.a = _db;
                RemarkDatabaseCreator_Impl.this.n(_db);
                if (f_4 != null) {
                    for (int _i = 0, _size = f_4.size(); _i < _size; _i++) {
                        f_4.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void e(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTRemark = new HashMap<String, TableInfo.Column>(4);
                // ID has key position 0 because it is not part of the primary key. Only name, with
                // position 1, forms the key.
                _columnsTRemark.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0));
                _columnsTRemark.put("name", new TableInfo.Column("name", "TEXT", true, 1));
                _columnsTRemark.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
                _columnsTRemark.put("sn", new TableInfo.Column("sn", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTRemark = new HashSet<TableInfo.ForeignKey>(0);
                // The table has no indices. An index found on disk would make the comparison below
                // fail.
                final HashSet<TableInfo.Index> _indicesTRemark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTRemark = new TableInfo("t_remark", _columnsTRemark, _foreignKeysTRemark, _indicesTRemark);
                final TableInfo _existingTRemark = TableInfo.a(_db, "t_remark");
                // Any mismatch between this expected schema and the table on disk throws. Changing
                // RemarkInfo therefore requires a version bump and a migration.
                if (!_infoTRemark.equals(_existingTRemark)) {
                    throw new IllegalStateException("Migration didn't properly handle t_remark(com.evmedor.ifdive.db.model.RemarkInfo).\n"
                            + " Expected:\n" + _infoTRemark + "\n"
                            + " Found:\n" + _existingTRemark);
                }
            }
        }, "6ac0cdfb839fc62c59fa39009ef2e08b", "761c24d9404bbd8d392b9d6e4d0ceac9");
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.a(configuration.b)
                .c(configuration.c)
                .b(_openCallback)
                .a();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker f() {
        // Only t_remark is tracked, so any added table must be listed here.
        return new InvalidationTracker(this, "t_remark");
    }

    @Override
    public void c() {
        super.a();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.k().c();
        try {
            super.b();
            // Rows are deleted inside the transaction, and the finally block still ends the
            // transaction if the delete throws.
            _db.y("DELETE FROM `t_remark`");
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
    public com.evmedor.ifdive.db.dao.RemarkDao getRemarkDao() {
        // One DAO per database object, created lazily. The volatile field and a recheck under the
        // lock ensure only one is ever built.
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
