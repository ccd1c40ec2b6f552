package cn.pridalio.youjifu.pridalio_youjifu_taxfree.utils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager.UserInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表 "USER_INFO_ENTITY" 的 DAO(按 greenDAO 生成代码的写法手写)。
 */
public class UserInfoEntityDao extends AbstractDao<UserInfoEntity, Long> {

    public static final String TABLENAME = "USER_INFO_ENTITY";

    /** 列的属性,greenDAO 通过反射读取,序号即列的位置 */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MemberCode = new Property(1, String.class, "memberCode", false, "MEMBER_CODE");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Tel = new Property(3, String.class, "tel", false, "TEL");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property ChineseName = new Property(6, String.class, "chineseName", false, "CHINESE_NAME");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property HeadPic = new Property(8, String.class, "headPic", false, "HEAD_PIC");
        public final static Property ExtGesture = new Property(9, String.class, "extGesture", false, "EXT_GESTURE");
        public final static Property ExtPay = new Property(10, String.class, "extPay", false, "EXT_PAY");
    }

    public UserInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 建表 */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"MEMBER_CODE\" TEXT," + // 1: memberCode
                "\"EMAIL\" TEXT," + // 2: email
                "\"TEL\" TEXT," + // 3: tel
                "\"TOKEN\" TEXT," + // 4: token
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"CHINESE_NAME\" TEXT," + // 6: chineseName
                "\"CITY\" TEXT," + // 7: city
                "\"HEAD_PIC\" TEXT," + // 8: headPic
                "\"EXT_GESTURE\" TEXT," + // 9: extGesture
                "\"EXT_PAY\" TEXT);"); // 10: extPay
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String[] values = {entity.getMemberCode(), entity.getEmail(), entity.getTel(), entity.getToken(),
                entity.getNickname(), entity.getChineseName(), entity.getCity(), entity.getHeadPic(),
                entity.getExtGesture(), entity.getExtPay()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoEntity readEntity(Cursor cursor, int offset) {
        UserInfoEntity entity = new UserInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setMemberCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChineseName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExtGesture(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtPay(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
