package com.evmedor.ifdive.db;

import android.arch.persistence.room.a_2;
import android.arch.persistence.room.h_2;
import android.arch.persistence.room.l_2;
import android.arch.persistence.room.q_2;

@h_2(tableName = "t_taskDetail")
public class TaskDetailRow {

    /**
     * Left at 0, the insert binds NULL and a new ID is generated.
     */
    @a_2(name = "ID")
    @q_2(autoGenerate = true)
    public int rowId;

    @a_2(name = "taskID")
    public int taskId;

    @a_2(name = "name")
    public String name;


    @a_2(name = "position")
    public int position ;

    @a_2(name = "createTime")
    public long createTime ;

    /**
     * Not among the five t_taskDetail columns in the schema check, so it is never stored.
     */
    @l_2
    public boolean ignored = false;
}
