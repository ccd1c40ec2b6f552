package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.db;

import android.content.Context;

/**
 * greenDAO 数据库管理(单例),数据库文件 user.db。
 */
public class DbManager {
    private static final String DB_NAME = "user.db";
    private static DbManager mInstance;
    private DaoMaster.OpenHelper mHelper;

    private DbManager(Context context) {
        mHelper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
    }

    public static synchronized DbManager getInstance(Context context) {
        if (mInstance == null)
            mInstance = new DbManager(context);
        return mInstance;
    }

    public UserInfoEntityDao getWriteUserDao() {
        return new DaoMaster(mHelper.getWritableDb()).newSession().getUserInfoEntityDao();
    }

    public UserInfoEntityDao getReadUserDao() {
        return new DaoMaster(mHelper.getReadableDb()).newSession().getUserInfoEntityDao();
    }
}
