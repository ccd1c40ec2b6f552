/*
 * Gesture-password reset request that needs only the member code plus the common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 重置手势密码接口参数实体
 */
public class NetReSetGesturePWDEntity extends NetBaseEntity {
	public String memberCode;

}
