package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 退出登录请求参数实体
 * 
 *
 */
public class ExitLoginReqEntity extends NetBaseEntity {
	/**
	 * userId	用户手机号	String	无约束
	 */
	public String userId;

}
