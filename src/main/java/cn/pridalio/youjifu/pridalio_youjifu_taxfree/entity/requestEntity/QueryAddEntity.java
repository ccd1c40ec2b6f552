/*
 * Member-scoped query request; it adds only memberCode to NetBaseEntity's fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 显示用户已签约的卡的接口参数实体类
 */
public class QueryAddEntity extends NetBaseEntity {
	public String memberCode;

}
