/*
 * Implements RemarkDao over the t_remark table using Room's runtime statement adapters. The
 * constructor builds one adapter per write operation, and each adapter binds RemarkInfo fields to
 * placeholders in column order. Every write runs its adapter inside a transaction on the shared
 * RoomDatabase. Delete and update match rows by the name column. The query path binds sn, walks a
 * cursor and copies each row into a fresh RemarkInfo.
 */
package com.evmedor.ifdive.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evmedor.ifdive.db.model.RemarkInfo;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class RemarkDaoImpl implements RemarkDao {
    /**
     * Database that supplies transactions, compiled statements and query cursors to every method
     * here.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RemarkInfo> __insertionAdapterOfRemarkInfo;

    private final EntityDeletionOrUpdateAdapter<RemarkInfo> __deletionAdapterOfRemarkInfo;

    private final EntityDeletionOrUpdateAdapter<RemarkInfo> __updateAdapterOfRemarkInfo;

    /**
     * Adapters are built once per DAO instance and reused by every later insert, delete or update
     * call.
     */
    public RemarkDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemarkInfo = new EntityInsertionAdapter<RemarkInfo>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT: a second row with an existing name violates the primary key, so the
                // statement fails with a constraint exception and insert() rolls back.
                return "INSERT OR ABORT INTO `t_remark`(`ID`,`name`,`remark`,`sn`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemarkInfo value) {
                // Placeholders are 1-based and follow the column list ID, name, remark, sn; null
                // strings are bound as SQL NULL instead of being passed to bindString.
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.remark == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.remark);
                }
                if (value.sn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.sn);
                }
            }
        };
        this.__deletionAdapterOfRemarkInfo = new EntityDeletionOrUpdateAdapter<RemarkInfo>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by name, the entity's primary key, so only name needs binding;
                // the argument's id, remark and sn are ignored.
                return "DELETE FROM `t_remark` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemarkInfo value) {
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
            }
        };
        this.__updateAdapterOfRemarkInfo = new EntityDeletionOrUpdateAdapter<RemarkInfo>(__db) {
            @Override
            public String createQuery() {
                // The object's name appears in both SET and WHERE, so the row is found by the name
                // it already carries and the name itself stays the same; with no matching row
                // nothing is written.
                return "UPDATE OR ABORT `t_remark` SET `ID` = ?,`name` = ?,`remark` = ?,`sn` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemarkInfo value) {
                statement.bindLong(1, value.id);
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                if (value.remark == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.remark);
                }
                if (value.sn == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.sn);
                }
                // Slot 5 is the WHERE key and repeats the value bound to slot 2.
                if (value.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.name);
                }
            }
        };
    }

    @Override
    public void insert(RemarkInfo remarkInfo) {
        // Begin, mark successful, end: if the adapter throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfRemarkInfo.insert(remarkInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(RemarkInfo remarkInfo) {
        __db.beginTransaction();
        try {
            // handle() binds and executes the delete; its affected-row count is dropped because
            // this method returns void.
            __deletionAdapterOfRemarkInfo.handle(remarkInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(RemarkInfo remarkInfo) {
        __db.beginTransaction();
        try {
            // Same transaction pattern as delete; matching zero rows is not treated as an error.
            __updateAdapterOfRemarkInfo.handle(remarkInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RemarkInfo> getRemarksBySn(String sn) {
        final String _sql = "select * from t_remark where sn = ?";
        // Takes a pooled query with one argument slot; release() in the finally block hands it
        // back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null sn binds NULL, and because sn = NULL is never true in SQL, the result is then an
        // empty list.
        if (sn == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, sn);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are resolved by name once, before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
            final int _cursorIndexOfSn = _cursor.getColumnIndexOrThrow("sn");
            // Capacity comes from the row count; with no rows an empty list is returned, not null.
            final List<RemarkInfo> _result = new ArrayList<RemarkInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RemarkInfo _item;
                _item = new RemarkInfo();
                // Each row becomes a new RemarkInfo; NULL text columns come back as null and
                // replace the entity's empty-string defaults.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.remark = _cursor.getString(_cursorIndexOfRemark);
                _item.sn = _cursor.getString(_cursorIndexOfSn);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query returns to the pool, on normal exit and on
            // exceptions.
            _cursor.close();
            _statement.release();
        }
    }
}
