package com.evmedor.ifdive.db;

import android.arch.persistence.room.b_2;
import android.arch.persistence.room.e_2;
import android.arch.persistence.room.h0_2;
import android.arch.persistence.room.n_2;
import android.arch.persistence.room.s_2;

import com.evmedor.ifdive.db.model.TaskDetail;
import com.evmedor.ifdive.db.model.TaskList;
import com.evmedor.ifdive.db.model.TaskTime;

import java.util.List;

@b_2
public interface TaskDao {

    @s_2("SELECT *  from t_taskList")
    List<TaskList> getAllTaskLists();

    @n_2
    void insertTaskList(TaskList taskList);

    @e_2
    void deleteTaskList(TaskList taskList);

    @h0_2
    void updateTaskList(TaskList taskList);

    @n_2
    void insertTaskDetail(TaskDetail taskDetail);

    @e_2
    void deleteTaskDetails(TaskDetail... taskDetails);

    /**
     * Backed by INSERT OR REPLACE, so a row with an existing ID is overwritten instead of failing.
     */
    @n_2(onConflict = 1)
    void insertTaskTime(TaskTime taskTime);

    /**
     * Reads only ID 1 and returns null until that row exists.
     */
    @s_2("SELECT *  from t_tasktime where ID = 1")
    TaskTime getTaskTime();

    @s_2("SELECT *  from t_taskDetail where taskID = :id")
    List<TaskDetail> getTaskDetailsByTask(int id);

    /**
     * Deletes every detail of one task in one statement; matching no rows is not an error.
     */
    @s_2("DELETE  from t_taskDetail where taskID = :id")
    void deleteTaskDetailsByTask(int id);
}
