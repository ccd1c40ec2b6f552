/*
 * Group lookup request keyed by group code, sent with NetBaseEntity's common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class QueryGroupEntity extends NetBaseEntity {
	/**
	 * 团编号
	 */
	public String groupCode;

}
