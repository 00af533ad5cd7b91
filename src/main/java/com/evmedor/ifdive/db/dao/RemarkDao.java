/*
 * Room DAO contract for the t_remark table: single-row insert, delete and update of RemarkInfo,
 * plus a lookup of every row carrying a given sn value.
 */
package com.evmedor.ifdive.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.evmedor.ifdive.db.model.RemarkInfo;

import java.util.List;

@Dao
public interface RemarkDao {
    @Insert
    void insert(RemarkInfo remarkInfo);

    @Delete
    void delete(RemarkInfo remarkInfo);

    @Update
    void update(RemarkInfo remarkInfo);

    /**
     * Returns an empty list when no row matches.
     */
    @Query("select * from t_remark where sn = :sn")
    List<RemarkInfo> getRemarksBySn(String sn);
}
