package com.library.common.db;

import android.app.Application;

/**
 * Holds the app's greenDAO session. init is called once with the Application; the database is
 * opened on first use, in the place GreenDaoHelper chooses.
 */
public class DaoManager {

    private static final String DB_NAME = "greendao.db";
    private static final DaoManager INSTANCE = new DaoManager();
    private Application mApplication;
    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application) {
        mApplication = application;
        mDaoSession = null;
    }

    public synchronized DaoSession getDaoSession() {
        if (mDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(new GreenDaoHelper(mApplication), DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return mDaoSession;
    }
}
