package com.evmedor.ifdive.db;

import android.content.Context;

import com.evmedor.ifdive.db.dao.ShareDao;

public class TaskDaoProvider {

    /**
     * Returns DatabaseCreator's ShareDao, not this package's TaskDao, despite the class name.
     */
    public static ShareDao getShareDao(Context context) {
        return DatabaseCreator.getInstance(context).getShareDao();
    }

}
