/*
 * Declares the task queries and writes that Room maps to TaskDaoImpl: list CRUD, detail inserts
 * and deletes, and a one-row time record.
 */
package com.evmedor.ifdive.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Update;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;

import java.util.List;

@Dao
public interface TaskDao {

    @Query("SELECT *  from t_taskList")
    List<TaskList> getAllTaskLists();

    @Insert
    void insertTaskList(TaskList taskList);

    @Delete
    void deleteTaskList(TaskList taskList);

    @Update
    void updateTaskList(TaskList taskList);

    @Insert
    void insertTaskDetail(TaskDetail taskDetail);

    @Delete
    void deleteTaskDetails(TaskDetail... taskDetails);

    /**
     * Conflict strategy 1 makes Room generate INSERT OR REPLACE, so an existing row with the same
     * ID is overwritten.
     */
    @Insert(onConflict = 1)
    void insertTaskTime(TaskTime taskTime);

    /**
     * Reads only the row with ID 1; the implementation returns null when that row is absent.
     */
    @Query("SELECT *  from t_tasktime where ID = 1")
    TaskTime getTaskTime();

    @Query("SELECT *  from t_taskDetail where taskID = :id")
    List<TaskDetail> getTaskDetailsByTask(int id);

    /**
     * Removes every detail whose taskID matches, including when none exist.
     */
    @Query("DELETE  from t_taskDetail where taskID = :id")
    void deleteTaskDetailsByTask(int id);
}
