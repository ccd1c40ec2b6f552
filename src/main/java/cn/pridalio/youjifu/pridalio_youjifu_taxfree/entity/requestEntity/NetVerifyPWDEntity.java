/*
 * Verification request that pairs a member code with the gesture password the user entered.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 验证手势密码接口参数实体
 */
public class NetVerifyPWDEntity extends NetBaseEntity {
	//手势密码
	public String gesturePassword;
	public String memberCode;


}
