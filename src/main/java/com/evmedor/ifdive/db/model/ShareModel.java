/*
 * Thin wrapper that fetches the ShareDao from TaskDaoProvider with the given Context on every call
 * and forwards to it. It adds nothing except ArrayList casts on the list results.
 */
package com.evmedor.ifdive.db.model;

import android.content.Context;

import com.evmedor.ifdive.data.common.bean.ShareBean;
import com.evmedor.ifdive.db.TaskDaoProvider;

import java.util.ArrayList;

public class ShareModel {

    public int getSharesCount(Context context) {
        return TaskDaoProvider.getShareDao(context).count();
    }


    public int getSharesCountWithFileName(Context context, String filename){

        return TaskDaoProvider.getShareDao(context).countByFileName(filename);
    }

    /**
     * The int id widens to long; the cast succeeds with ShareDaoImpl, which builds an ArrayList,
     * and would throw ClassCastException for any other List type.
     */
    public ArrayList<ShareBean> getShareBeanWithId(Context context, int id) {
        return (ArrayList<ShareBean>) TaskDaoProvider.getShareDao(context).getShareById(id);

    }

    public ArrayList<ShareBean> getAllShares(Context context) {
        return (ArrayList<ShareBean>) TaskDaoProvider.getShareDao(context).getAll();
    }

    public void insert(ShareBean[] userBeans, Context context) {
        TaskDaoProvider.getShareDao(context).insertAll(userBeans);
    }

    public void insertShareBean(ShareBean userBean, Context context) {
        TaskDaoProvider.getShareDao(context).insert(userBean);
    }

    /**
     * The rows-affected count returned by the DAO is dropped here and in update.
     */
    public void delete(ShareBean userBean, Context context) {
        TaskDaoProvider.getShareDao(context).delete(userBean);
    }

    public void update(ShareBean model, Context context){
        TaskDaoProvider.getShareDao(context).update(model);
    }

    public void updateName(String filename, long rowId, Context context){
        TaskDaoProvider.getShareDao(context).updateFileName(filename, rowId);
    }
}
