package com.evmedor.ifdive.db;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "t_taskList")
public class TaskListRow implements Serializable {

    /**
     * Left at 0, the insert binds NULL and a new ID is generated.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    public int rowId;

    @ColumnInfo(name = "name")
    public String name = "";

    @ColumnInfo(name = "createTime")
    public long createTime;

    @ColumnInfo(name = "imageCount")
    public long imageCount;

    @ColumnInfo(name = "modifyTime")
    public long modifyTime;
}
