package com.evmedor.ifdive.db;

import android.arch.persistence.room.a_2;
import android.arch.persistence.room.h_2;
import android.arch.persistence.room.q_2;

@h_2(tableName = "t_tasktime")
public class TaskTimeRow {
    /**
     * Defaults to 1, the only ID getTaskTime reads, so saving a default row replaces the stored
     * one.
     */
    @a_2(name = "ID")
    @q_2
    public int rowId  = 1;

    @a_2(name = "operationTime")
    public long operationTime   = System.currentTimeMillis();
}
