package com.evmedor.ifdive.db;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "t_taskDetail")
public class TaskDetailRow {

    /**
     * Left at 0, the insert binds NULL and a new ID is generated.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    public int rowId;

    @ColumnInfo(name = "taskID")
    public int taskId;

    @ColumnInfo(name = "name")
    public String name;


    @ColumnInfo(name = "position")
    public int position ;

    @ColumnInfo(name = "createTime")
    public long createTime ;

    /**
     * Not among the five t_taskDetail columns in the schema check, so it is never stored.
     */
    @Ignore
    public boolean ignored = false;
}
