package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 设置不启用手势密码接口参数实体
 */
public class NetPassGesturePWDEntity extends NetBaseEntity {
	//设置不启用
	public String isUse;
	//用户编号
	public String memberCode;


}
