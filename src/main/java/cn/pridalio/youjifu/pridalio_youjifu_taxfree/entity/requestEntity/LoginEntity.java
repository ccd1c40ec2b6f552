/*
 * Request body whose two public fields are set once by the constructor, on top of whatever
 * NetBaseEntity adds.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 登录、注册、查询邮箱是否注册的请求参数实体
 */
public class LoginEntity extends NetBaseEntity {
    /** 用户邮箱(登录账号) */
    public String email;
    /** MD5 后的登录密码,查询邮箱时为空串 */
    public String password;

    public LoginEntity(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
