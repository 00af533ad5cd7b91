/*
 * Implements ShareDao for the share table with Room's runtime classes. Write paths reuse adapters,
 * or one shared prepared statement, built in the constructor, and each runs inside a transaction
 * on the same RoomDatabase. Read paths acquire a pooled query, bind arguments, read the cursor,
 * and release both in a finally block. Rows map to ShareBean through its id, file name and
 * platform accessors. Delete and update match rows by id.
 */
package com.evmedor.ifdive.db.dao;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.evmedor.ifdive.data.common.bean.ShareBean;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class ShareDaoImpl implements ShareDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShareBean> __insertionAdapterOfShareBean;

  private final EntityDeletionOrUpdateAdapter<ShareBean> __deletionAdapterOfShareBean;

  private final EntityDeletionOrUpdateAdapter<ShareBean> __updateAdapterOfShareBean;

  /**
   * Compiled once and handed out by acquire(); updateFileName pairs every acquire with release().
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFileName;

  public ShareDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShareBean = new EntityInsertionAdapter<ShareBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite generates the key, while any other id
        // is kept; OR REPLACE then overwrites a row that conflicts, for example on that id.
        return "INSERT OR REPLACE INTO `share`(`id`,`ShareFileName`,`sharePlatform`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getShareFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShareFileName());
        }
        // Platform is a primitive bound as a long, so it has no null branch.
        stmt.bindLong(3, value.getSharePlatform());
      }
    };
    this.__deletionAdapterOfShareBean = new EntityDeletionOrUpdateAdapter<ShareBean>(__db) {
      @Override
      public String createQuery() {
        // Delete matches on id alone; the argument's file name and platform do not matter.
        return "DELETE FROM `share` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShareBean = new EntityDeletionOrUpdateAdapter<ShareBean>(__db) {
      @Override
      public String createQuery() {
        // id is both set and used as the key, so the row keeps its id and only name and platform
        // change; OR ABORT fails the statement on a constraint violation.
        return "UPDATE OR ABORT `share` SET `id` = ?,`ShareFileName` = ?,`sharePlatform` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getShareFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShareFileName());
        }
        stmt.bindLong(3, value.getSharePlatform());
        // Slot 4 repeats the id from slot 1 for the WHERE clause.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfUpdateFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update share set ShareFileName=? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(ShareBean[] userBeans) {
    __db.beginTransaction();
    try {
      // All beans go through one transaction, so a failure on any element rolls back those already
      // written; an empty array writes nothing.
      __insertionAdapterOfShareBean.insert(userBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(ShareBean userBean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareBean.insert(userBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ShareBean userBean) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle() returns rows affected: 1 when the id existed, 0 otherwise.
      _total += __deletionAdapterOfShareBean.handle(userBean);
      __db.setTransactionSuccessful();
      // Returning inside try still runs finally, so the transaction ends before the count reaches
      // the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(ShareBean model) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is 0 when no row has this id; nothing is inserted in that case.
      _total += __updateAdapterOfShareBean.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFileName(String ShareFileName, long id) {
    // Acquired before the transaction and released after it ends, so the shared statement is held
    // for the whole update.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFileName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name stores SQL NULL in ShareFileName.
      if (ShareFileName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ShareFileName);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // The affected-row count is ignored, so an unknown id silently changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFileName.release(_stmt);
    }
  }

  @Override
  public int countByFileName(String ShareFileName) {
    final String _sql = "select count(*) from share where ShareFileName = ?";
    // Pooled one-argument query, returned by release() below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With null, the WHERE clause becomes ShareFileName = NULL, which matches no rows, so the
    // count is 0.
    if (ShareFileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ShareFileName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) yields a single row; the 0 fallback only covers a cursor that has no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "select count(*) from share";
    // Zero argument slots, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShareBean> getShareById(long id) {
    final String _sql = "select share.id,share.ShareFileName,share.sharePlatform from share where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long, bound directly with no null case.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfShareFileName = _cursor.getColumnIndexOrThrow("ShareFileName");
      final int _cursorIndexOfSharePlatform = _cursor.getColumnIndexOrThrow("sharePlatform");
      // Presized from the cursor; an unknown id gives an empty list.
      final List<ShareBean> _result = new ArrayList<ShareBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareBean _item;
        _item = new ShareBean();
        final long _tmpId;
        // Each column is read into a typed local, then passed to the matching setter on a new
        // bean.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpShareFileName;
        _tmpShareFileName = _cursor.getString(_cursorIndexOfShareFileName);
        _item.setShareFileName(_tmpShareFileName);
        final int _tmpSharePlatform;
        _tmpSharePlatform = _cursor.getInt(_cursorIndexOfSharePlatform);
        _item.setSharePlatform(_tmpSharePlatform);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShareBean> getAll() {
    // Same mapping as getShareById but over every row; select * must include id, ShareFileName and
    // sharePlatform, or getColumnIndexOrThrow throws.
    final String _sql = "select * from share";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfShareFileName = _cursor.getColumnIndexOrThrow("ShareFileName");
      final int _cursorIndexOfSharePlatform = _cursor.getColumnIndexOrThrow("sharePlatform");
      final List<ShareBean> _result = new ArrayList<ShareBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShareBean _item;
        _item = new ShareBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpShareFileName;
        _tmpShareFileName = _cursor.getString(_cursorIndexOfShareFileName);
        _item.setShareFileName(_tmpShareFileName);
        final int _tmpSharePlatform;
        _tmpSharePlatform = _cursor.getInt(_cursorIndexOfSharePlatform);
        _item.setSharePlatform(_tmpSharePlatform);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
