/*
 * Room entity for the share table, with one row per share record: a generated id, the shared
 * file's name and an int platform code.
 */
package com.evmedor.ifdive.data.common.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * Besides being the primary key, id gets its own unique index.
 */
@Entity(tableName = "share", indices = {@Index(value = "id", unique = true)})
public class ShareBean{

    // With autoGenerate, inserting a bean whose id is 0 lets SQLite assign the next row id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "ShareFileName")//分享文件的名字
    private String ShareFileName;

    @ColumnInfo(name = "sharePlatform")//分享的平台
    private int sharePlatform;



    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShareFileName() {
        return ShareFileName;
    }

    public void setShareFileName(String shareFileName) {
        ShareFileName = shareFileName;
    }

    public int getSharePlatform() {
        return sharePlatform;
    }

    public void setSharePlatform(int sharePlatform) {
        this.sharePlatform = sharePlatform;
    }
}
