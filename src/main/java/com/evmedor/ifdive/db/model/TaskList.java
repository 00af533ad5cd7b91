/*
 * Room entity for t_taskList: a named task with create and modify times and an image count, also
 * Serializable.
 */
package com.evmedor.ifdive.db.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "t_taskList")
public class TaskList implements Serializable{
    /**
     * autoGenerate: an id of 0 gets a new key on insert.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey(autoGenerate = true)
    public int id;
    /**
     * Defaults to the empty string rather than null.
     */
    @ColumnInfo(name = "name")
    public String name = "";
    @ColumnInfo(name = "createTime")
    public long createTime;
    @ColumnInfo(name = "modifyTime")
    public long modifyTime;
    @ColumnInfo(name = "imageCount")
    public long imageCount;
}
