package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * Carries old and new pay password together with the member code.
 */
public class ReSettingPayEntity extends NetBaseEntity {
	/**
	 * old_password	老密码	string	无约束
	 */
	public String oldPayPassword;
	/**
	 * password	新密码	string	无约束
	 */
	public String payPassword;
	/**
	 * memberCode	用户编号	String	用户编号
	 */
	public String memberCode;

}
