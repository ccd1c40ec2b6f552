package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 发送密码修改请求参数实体
 */
public class SendEmailReqEntity extends NetBaseEntity {
	/**
	 * member_code	用户编号	String	用户编号
	 */
	public String memberCode;
	/**
	 * email	用户邮箱	string
	 */
	public String email;
	/**
	 *
	 businessType	业务类型	String	000：注册业务
	 001：设置支付密码业务
	 002：找回密码业务
	 */
	public String businessType;
}
