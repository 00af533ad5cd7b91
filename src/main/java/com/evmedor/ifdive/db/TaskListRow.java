package com.evmedor.ifdive.db;

import android.arch.persistence.room.a_2;
import android.arch.persistence.room.h_2;
import android.arch.persistence.room.q_2;

import java.io.Serializable;

@h_2(tableName = "t_taskList")
public class TaskListRow implements Serializable {

    /**
     * Left at 0, the insert binds NULL and a new ID is generated.
     */
    @a_2(name = "ID")
    @q_2(autoGenerate = true)
    public int rowId;

    @a_2(name = "name")
    public String name = "";

    @a_2(name = "createTime")
    public long createTime;

    @a_2(name = "imageCount")
    public long imageCount;

    @a_2(name = "modifyTime")
    public long modifyTime;
}
