package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.db;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO 的 DaoSession(按生成代码的写法手写)。
 */
public class DaoSession extends AbstractDaoSession {
    private final UserInfoEntityDao userInfoEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        DaoConfig userInfoEntityDaoConfig = daoConfigMap.get(UserInfoEntityDao.class).clone();
        userInfoEntityDaoConfig.initIdentityScope(type);
        userInfoEntityDao = new UserInfoEntityDao(userInfoEntityDaoConfig, this);
        registerDao(UserInfoEntity.class, userInfoEntityDao);
    }

    public UserInfoEntityDao getUserInfoEntityDao() {
        return userInfoEntityDao;
    }
}
