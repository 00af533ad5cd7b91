/*
 * Room entity for the t_remark table, one row per remark keyed by its name.
 */
package com.evmedor.ifdive.db.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import android.support.annotation.NonNull;

@Entity(tableName = "t_remark")
public class RemarkInfo {
    /**
     * A plain column outside the key, so several rows may share the same ID value.
     */
    @ColumnInfo(name = "ID")
    public int id = 0;
    @NonNull
    @ColumnInfo(name = "name")
    @PrimaryKey
    public String name = "";
    @ColumnInfo(name = "remark")
    public String remark = "";
    @ColumnInfo(name = "sn")
    public String sn = "";

    @Override
    public String toString() {
        return "RemarkInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", sn='" + sn + '\'' +
                '}';
    }

    public RemarkInfo() {

    }

    @Ignore
    public RemarkInfo(String name, String remark) {
        this.name = name;
        this.remark = remark;
        this.sn = "";
    }
}
