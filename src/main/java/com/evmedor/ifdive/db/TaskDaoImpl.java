/*
 * Implements TaskDao on top of a RoomDatabase. The constructor builds one adapter per entity
 * write: each adapter supplies its SQL and binds entity fields to the placeholders. It also builds
 * a shared statement for deleting details by task. Write methods call an adapter inside a
 * transaction. Read methods acquire a RoomSQLiteQuery, copy each cursor row into a new entity and
 * release both cursor and query in finally. Every adapter and query goes through the single
 * database field, so transactions and invalidation stay on this one database.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write runs between database.beginTransaction() and database.endTransaction() in try/finally. database.setTransactionSuccessful() is reached
 * only if the statement did not throw.
 */
public class TaskDaoImpl implements TaskDao {
    /**
     * Used both to open transactions and to run the queries; every adapter below is bound to it
     * too.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TaskList> taskListInsertionAdapter;
    private final EntityInsertionAdapter<TaskDetail> taskDetailInsertionAdapter;
    private final EntityInsertionAdapter<TaskTime> taskTimeInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<TaskList> taskListDeletionAdapter;
    private final EntityDeletionOrUpdateAdapter<TaskDetail> taskDetailDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<TaskList> taskListUpdateAdapter;

    /**
     * Reused across calls: acquire hands out the compiled statement, and release returns it for
     * the next caller.
     */
    private final SharedSQLiteStatement deleteDetailsByTaskQuery;

    public TaskDaoImpl(RoomDatabase database) {
        this.database = database;
        this.taskListInsertionAdapter = new EntityInsertionAdapter<TaskList>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next AUTOINCREMENT
                // key; an id of 7 is inserted as 7, and OR ABORT makes the insert throw if ID 7
                // already exists.
                return "INSERT OR ABORT INTO `t_taskList`(`ID`,`name`,`createTime`,`imageCount`,`modifyTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskList entity) {
                statement.bindLong(1, (long) entity.id);
                // A null name is bound as SQL NULL, which the nullable name column accepts.
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                statement.bindLong(3, entity.createTime);
                statement.bindLong(4, entity.imageCount);
                statement.bindLong(5, entity.modifyTime);

            }
        };
        this.taskDetailInsertionAdapter = new EntityInsertionAdapter<TaskDetail>(database) {
            @Override
            public String createQuery() {
                // Same nullif rule as the list insert: a detail with id 0 gets a generated key.
                return "INSERT OR ABORT INTO `t_taskDetail`(`ID`,`taskID`,`name`,`position`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskDetail entity) {
                statement.bindLong(1, (long) entity.id);
                statement.bindLong(2, (long) entity.taskID);
                if (entity.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.name);
                }
                // The entity's direction field is written to the position column;
                // getTaskDetailsByTask reads position back into direction.
                statement.bindLong(4, (long) entity.direction);
                statement.bindLong(5, entity.createTime);
            }
        };

        this.taskTimeInsertionAdapter = new EntityInsertionAdapter<TaskTime>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE overwrites any row with the same ID instead of failing, matching the
                // conflict strategy on insertTaskTime.
                return "INSERT OR REPLACE INTO `t_tasktime`(`ID`,`operationTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskTime entity) {
                statement.bindLong(1, entity.id);
                statement.bindLong(2, entity.operationTime);
            }
        };


        // Matches on ID only, so the entity's other field values have no effect on what is
        // deleted.
        this.taskListDeletionAdapter = new EntityDeletionOrUpdateAdapter<TaskList>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_taskList` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskList entity) {
                statement.bindLong(1, (long) entity.id);

            }
        };

        this.taskDetailDeletionAdapter = new EntityDeletionOrUpdateAdapter<TaskDetail>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `t_taskDetail` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskDetail entity) {
                statement.bindLong(1, (long) entity.id);

            }
        };

        this.taskListUpdateAdapter = new EntityDeletionOrUpdateAdapter<TaskList>(database) {
            @Override
            public String createQuery() {
                // ID appears both in SET and in WHERE; both placeholders receive entity.id
                // (positions 1 and 6), so the key stays unchanged and a missing ID updates
                // nothing.
                return "UPDATE OR ABORT `t_taskList` SET `ID` = ?,`name` = ?,`createTime` = ?,`imageCount` = ?,`modifyTime` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TaskList entity) {
                statement.bindLong(1, (long) entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                statement.bindLong(3, (long) entity.createTime);
                statement.bindLong(4, entity.imageCount);
                statement.bindLong(5, entity.modifyTime);

                // Placeholder 6 is the WHERE key and must match the ID bound at position 1.
                statement.bindLong(6, (long) entity.id);
            }
        };

        this.deleteDetailsByTaskQuery = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 takes the task id in deleteTaskDetailsByTask.
                return "DELETE  from t_taskDetail where taskID = ?";
            }
        };
    }

    @Override
    public void deleteTaskList(TaskList taskList) {
        this.database.beginTransaction();
        try {
            // The number of deleted rows returned by handle is discarded; deleting an absent row
            // still commits.
            this.taskListDeletionAdapter.handle(taskList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public TaskTime getTaskTime() {
        // The second argument is the placeholder count, which is zero for this fixed query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *  from t_tasktime where ID = 1", 0);
        Cursor _cursor = database.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks the
            // column, before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfOperationTime = _cursor.getColumnIndexOrThrow("operationTime");
            // No row with ID 1 yields null rather than a default TaskTime.
            if (_cursor.moveToFirst()) {
                TaskTime _result = new TaskTime();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.operationTime = _cursor.getLong(_cursorIndexOfOperationTime);
                return _result;
            } else {
                return null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TaskList> getAllTaskLists() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *  from t_taskList", 0);
        Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            final int _cursorIndexOfImageCount = _cursor.getColumnIndexOrThrow("imageCount");
            final int _cursorIndexOfModifyTime = _cursor.getColumnIndexOrThrow("modifyTime");

            // getCount only sizes the list; an empty table gives an empty list, never null.
            final List<TaskList> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskList _item;
                _item = new TaskList();

                _item.id = _cursor.getInt(_cursorIndexOfId);

                // A NULL name column comes back as a null String.
                _item.name = _cursor.getString(_cursorIndexOfName);

                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);

                _item.imageCount = _cursor.getLong(_cursorIndexOfImageCount);

                _item.modifyTime = _cursor.getLong(_cursorIndexOfModifyTime);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertTaskList(TaskList taskList) {
        this.database.beginTransaction();
        try {
            this.taskListInsertionAdapter.insert(taskList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertTaskDetail(TaskDetail taskDetail) {
        this.database.beginTransaction();
        try {
            this.taskDetailInsertionAdapter.insert(taskDetail);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteTaskDetails(TaskDetail... taskDetails) {
        this.database.beginTransaction();
        try {
            // Each element is deleted by its ID within the one transaction; an empty array deletes
            // nothing and still commits.
            this.taskDetailDeletionAdapter.handleMultiple(taskDetails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertTaskTime(TaskTime taskTime) {
        this.database.beginTransaction();
        try {
            this.taskTimeInsertionAdapter.insert(taskTime);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<TaskDetail> getTaskDetailsByTask(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *  from t_taskDetail where taskID = ?", 1);
        // The query has one placeholder, acquired with count 1, and it takes the task id.
        _statement.bindLong(1, (long) id);

        Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfTaskID = _cursor.getColumnIndexOrThrow("taskID");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");

            final List<TaskDetail> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskDetail _item;
                _item = new TaskDetail();

                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.taskID = _cursor.getInt(_cursorIndexOfTaskID);
                _item.name = _cursor.getString(_cursorIndexOfName);
                // The position column is copied into direction, mirroring how the insert adapter
                // binds it.
                _item.direction = _cursor.getInt(_cursorIndexOfPosition);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteTaskDetailsByTask(int id) {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so no other caller reuses it mid-execution.
        final SupportSQLiteStatement _stmt = this.deleteDetailsByTaskQuery.acquire();
        this.database.beginTransaction();

        try {
            _stmt.bindLong(1, (long) id);
            // The affected-row count is ignored; when no detail matches, the transaction still
            // commits.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteDetailsByTaskQuery.release(_stmt);
        }
    }

    @Override
    public void updateTaskList(TaskList taskList) {
        this.database.beginTransaction();
        try {
            // Updates the row whose ID equals taskList.id; if no row matches, nothing changes and
            // no error is raised.
            this.taskListUpdateAdapter.handle(taskList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
