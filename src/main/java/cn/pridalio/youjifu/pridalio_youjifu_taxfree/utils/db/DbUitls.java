/*
 * Wraps the user DAOs of the DbManager singleton so callers can insert, delete, update and list
 * UserInfoEntity rows. Writes go through the write DAO and reads through the read DAO.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.db;

import android.content.Context;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DbUitls {
    private Context mContext;
    private DbManager mDb;

    public DbUitls(Context context){
        this.mContext = context;
        mDb = DbManager.getInstance(context);

    }


    public void insertUser(UserInfoEntity user){
        mDb.getWriteUserDao().insert(user);
    }

    public void insertUserList(List<UserInfoEntity> users){
        // A null or empty list is ignored and never reaches insertInTx, which inserts the whole
        // list in one transaction.
        if(users != null && !users.isEmpty()){
            mDb.getWriteUserDao().insertInTx(users);
        }
    }

    public void deleteUser(UserInfoEntity entity){
            mDb.getWriteUserDao().delete(entity);
    }

    public void updateUser(UserInfoEntity entity){
        mDb.getWriteUserDao().update(entity);
    }

    public List<UserInfoEntity> queryUserList(){
        // The query has no conditions, so the result holds every stored user.
        QueryBuilder <UserInfoEntity> qb =  mDb.getReadUserDao().queryBuilder();
        List<UserInfoEntity> list = qb.list();
        return list;
    }

}
