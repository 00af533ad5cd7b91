/*
 * Room entity for t_tasktime, holding one operationTime per row.
 */
package com.evmedor.ifdive.db.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "t_tasktime")
public class TaskTime {
    /**
     * Every new instance starts with key 1, so they all address the same row.
     */
    @ColumnInfo(name = "ID")
    @PrimaryKey
    public int id = 1;
    @ColumnInfo(name = "operationTime")
    public long operationTime = System.currentTimeMillis();
}
