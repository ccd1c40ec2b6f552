package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 重置密码所用的请求参数实体
 */
public class ResettingEntity {
	/**
	 * member_code : str email : str play_password : str activation_code : str
	 * new_password : str
	 */
	/**
	 * member_code	用户编号	string	16位用户编号
	 */
	public String memberCode;
	/**
	 * email	用户邮箱	string
	 */
	public String email;
	/**
	 * play_password	支付密码	string	无约束
	 */
	//邮件找回不需要此字段
	public String payPassword;
	/**
	 * activation_code	激活码	string	邮件里获取到的激活码
	 */
	public String activationCode;

	/**
	 * new_password	新密码	string	无约束
	 */
	public String newPassword;

}
