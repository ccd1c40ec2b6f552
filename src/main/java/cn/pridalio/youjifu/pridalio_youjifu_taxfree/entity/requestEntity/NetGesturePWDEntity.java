/*
 * Request for setting a member's gesture password, sent with NetBaseEntity's common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 设置手势密码接口参数实体
 */
public class NetGesturePWDEntity extends NetBaseEntity {
	//手势密码
	public String gesturePassword;
	public String memberCode;


}
