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
 * Each write runs between database.b() and database.h() in try/finally. database.t() is reached
 * only if the statement did not throw.
 */
public class TaskDaoImpl implements TaskDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TaskList> taskListInsertionAdapter;
    private final EntityInsertionAdapter<TaskDetail> taskDetailInsertionAdapter;
    private final EntityInsertionAdapter<TaskTime> taskTimeInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<TaskList> taskListDeletionAdapter;
    private final EntityDeletionOrUpdateAdapter<TaskDetail> taskDetailDeletionAdapter;

    private final EntityDeletionOrUpdateAdapter<TaskList> taskListUpdateAdapter;

    private final SharedSQLiteStatement deleteDetailsByTaskQuery;

    public TaskDaoImpl(RoomDatabase database) {
        this.database = database;
        this.taskListInsertionAdapter = new EntityInsertionAdapter<TaskList>(database) {
            @Override
            public String d() {
                // nullif turns an id of 0 into NULL, so AUTOINCREMENT picks the next ID. For
                // example, id 0 gets a new ID, id 7 is stored as 7, and inserting id 7 again
                // aborts.
                return "INSERT OR ABORT INTO `t_taskList`(`ID`,`name`,`createTime`,`imageCount`,`modifyTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TaskList entity) {
                statement.W(1, (long) entity.id);
                if (entity.name == null) {
                    statement.F0(2);
                } else {
                    statement.z(2, entity.name);
                }
                statement.W(3, entity.createTime);
                statement.W(4, entity.imageCount);
                statement.W(5, entity.modifyTime);

            }
        };
        this.taskDetailInsertionAdapter = new EntityInsertionAdapter<TaskDetail>(database) {
            @Override
            public String d() {
                // Uses the same ID rule as t_taskList. The entity field direction is written to
                // the position column.
                return "INSERT OR ABORT INTO `t_taskDetail`(`ID`,`taskID`,`name`,`position`,`createTime`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TaskDetail entity) {
                statement.W(1, (long) entity.id);
                statement.W(2, (long) entity.taskID);
                if (entity.name == null) {
                    statement.F0(3);
                } else {
                    statement.z(3, entity.name);
                }
                statement.W(4, (long) entity.direction);
                statement.W(5, entity.createTime);
            }
        };

        this.taskTimeInsertionAdapter = new EntityInsertionAdapter<TaskTime>(database) {
            @Override
            public String d() {
                // There is no nullif here, so an id of 0 is stored as 0 rather than generated.
                return "INSERT OR REPLACE INTO `t_tasktime`(`ID`,`operationTime`) VALUES (?,?)";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TaskTime entity) {
                statement.W(1, entity.id);
                statement.W(2, entity.operationTime);
            }
        };


        this.taskListDeletionAdapter = new EntityDeletionOrUpdateAdapter<TaskList>(database) {
            @Override
            public String d() {
                return "DELETE FROM `t_taskList` WHERE `ID` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TaskList entity) {
                statement.W(1, (long) entity.id);

            }
        };

        this.taskDetailDeletionAdapter = new EntityDeletionOrUpdateAdapter<TaskDetail>(database) {
            @Override
            public String d() {
                return "DELETE FROM `t_taskDetail` WHERE `ID` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TaskDetail entity) {
                statement.W(1, (long) entity.id);

            }
        };

        this.taskListUpdateAdapter = new EntityDeletionOrUpdateAdapter<TaskList>(database) {
            @Override
            public String d() {
                // ID is bound to both SET and WHERE from the same field, so the key never changes.
                // If no row has that ID, nothing is updated.
                return "UPDATE OR ABORT `t_taskList` SET `ID` = ?,`name` = ?,`createTime` = ?,`imageCount` = ?,`modifyTime` = ? WHERE `ID` = ?";
            }

            @Override
            public void g(SupportSQLiteStatement statement, TaskList entity) {
                statement.W(1, (long) entity.id);
                if (entity.name == null) {
                    statement.F0(2);
                } else {
                    statement.z(2, entity.name);
                }
                statement.W(3, (long) entity.createTime);
                statement.W(4, entity.imageCount);
                statement.W(5, entity.modifyTime);

                statement.W(6, (long) entity.id);
            }
        };

        this.deleteDetailsByTaskQuery = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                return "DELETE  from t_taskDetail where taskID = ?";
            }
        };
    }

    @Override
    public void deleteTaskList(TaskList taskList) {
        this.database.b();
        try {
            this.taskListDeletionAdapter.h(taskList);
            this.database.t();
        } finally {
            this.database.h();
        }
    }

    @Override
    public TaskTime getTaskTime() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f("SELECT *  from t_tasktime where ID = 1", 0);
        // The cursor and statement are released in finally, even if a column lookup throws.
        Cursor _cursor = database.p(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfOperationTime = _cursor.getColumnIndexOrThrow("operationTime");
            // Only the first row is read; ID is the primary key, so at most one row matches.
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
            _statement.v();
        }
    }

    @Override
    public List<TaskList> getAllTaskLists() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f("SELECT *  from t_taskList", 0);
        Cursor _cursor = database.p(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            final int _cursorIndexOfImageCount = _cursor.getColumnIndexOrThrow("imageCount");
            final int _cursorIndexOfModifyTime = _cursor.getColumnIndexOrThrow("modifyTime");

            // Presized to the row count. An empty table gives an empty list, never null.
            final List<TaskList> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaskList _item;
                _item = new TaskList();

                _item.id = _cursor.getInt(_cursorIndexOfId);

                // A NULL name comes back as null.
                _item.name = _cursor.getString(_cursorIndexOfName);

                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);

                _item.imageCount = _cursor.getLong(_cursorIndexOfImageCount);

                _item.modifyTime = _cursor.getLong(_cursorIndexOfModifyTime);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public void insertTaskList(TaskList taskList) {
        this.database.b();
        try {
            this.taskListInsertionAdapter.i(taskList);
            this.database.t();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void insertTaskDetail(TaskDetail taskDetail) {
        this.database.b();
        try {
            this.taskDetailInsertionAdapter.i(taskDetail);
            this.database.t();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void deleteTaskDetails(TaskDetail... taskDetails) {
        this.database.b();
        try {
            this.taskDetailDeletionAdapter.j(taskDetails);
            this.database.t();
        } finally {
            this.database.h();
        }
    }

    @Override
    public void insertTaskTime(TaskTime taskTime) {
        this.database.b();
        try {
            this.taskTimeInsertionAdapter.i(taskTime);
            this.database.t();
        } finally {
            this.database.h();
        }
    }

    @Override
    public List<TaskDetail> getTaskDetailsByTask(int id) {
        // The single placeholder is bound below, before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f("SELECT *  from t_taskDetail where taskID = ?", 1);
        _statement.W(1, (long) id);

        Cursor _cursor = database.p(_statement);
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
                // The position column goes back into direction, mirroring the insert.
                _item.direction = _cursor.getInt(_cursorIndexOfPosition);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.v();
        }
    }

    @Override
    public void deleteTaskDetailsByTask(int id) {
        // The statement is taken before the transaction opens and is handed back through f() in
        // finally, after h().
        final SupportSQLiteStatement _stmt = this.deleteDetailsByTaskQuery.a();
        this.database.b();

        try {
            _stmt.W(1, (long) id);
            _stmt.C();
            this.database.t();
        } finally {
            this.database.h();
            this.deleteDetailsByTaskQuery.f(_stmt);
        }
    }

    @Override
    public void updateTaskList(TaskList taskList) {
        this.database.b();
        try {
            this.taskListUpdateAdapter.h(taskList);
            this.database.t();
        } finally {
            this.database.h();
        }
    }
}
