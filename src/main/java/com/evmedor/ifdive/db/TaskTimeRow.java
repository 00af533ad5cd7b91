package com.evmedor.ifdive.db;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * Room entity for t_tasktime, with a manually assigned key.
 */
@Entity(tableName = "t_tasktime")
public class TaskTimeRow {
    @ColumnInfo(name = "ID")
    @PrimaryKey
    public int rowId  = 1;

    @ColumnInfo(name = "operationTime")
    public long operationTime   = System.currentTimeMillis();
}
