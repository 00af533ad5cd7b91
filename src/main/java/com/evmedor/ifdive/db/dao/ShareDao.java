/*
 * Room DAO contract for the share table of ShareBean rows: listing, counting, lookup by id,
 * replace-style inserts, delete and two kinds of update.
 */
package com.evmedor.ifdive.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.evmedor.ifdive.data.common.bean.ShareBean;

import java.util.List;

@Dao
public interface ShareDao {

    @Query("select * from share")
    List<ShareBean> getAll();

    @Query("select count(*) from share")
    int count();

    @Query("select count(*) from share where ShareFileName = :ShareFileName")
    int countByFileName(String ShareFileName);

    /**
     * Returns a list, which is empty when the id is absent.
     */
    @Query("select share.id,share.ShareFileName,share.sharePlatform from share where id = :id")
    List<ShareBean> getShareById(long id);

    /**
     * REPLACE: a row conflicting on a unique key is removed and the new one is written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ShareBean[] userBeans);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShareBean userBean);

    /**
     * Returns the number of rows removed.
     */
    @Delete
    int delete(ShareBean userBean);

    /**
     * Changes only ShareFileName of the row with this id; the other columns stay as they are.
     */
    @Query("update share set ShareFileName=:ShareFileName where id = :id")
    public void updateFileName(String ShareFileName, long id);

    @Update
    public int update(ShareBean model);
}
