/*
 * Gesture-password change request that carries both the old and the new value for one member.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 修改手势密码的参数实体
 */
public class NetModfiyGesturePWDEntity extends NetBaseEntity {
	//新的手势密码
	public String gesturePassword;
	public String memberCode;

	public String oldGesturePassword;

}
