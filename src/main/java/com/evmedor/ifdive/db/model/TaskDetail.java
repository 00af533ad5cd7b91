/*
 * Room entity for t_taskDetail: one named item per row, linked to a task through taskID, with a
 * creation time.
 */
package com.evmedor.ifdive.db.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "t_taskDetail")
public class TaskDetail {
    /**
     * An id of 0 lets Room generate the key on insert.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "name")
    public String name;
    /**
     * The field direction is stored in the column named position.
     */
    @ColumnInfo(name = "position")
    public int direction;
    @ColumnInfo(name = "taskID")
    public int taskID;

    @ColumnInfo(name = "createTime")
    public long createTime;

    /**
     * Ignored by Room, so the selection state is never saved.
     */
    @Ignore
    public boolean isSelect=false;
}
