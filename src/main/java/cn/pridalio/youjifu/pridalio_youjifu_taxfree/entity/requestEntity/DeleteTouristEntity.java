/*
 * Carries only group and member codes, without NetBaseEntity's common request fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class DeleteTouristEntity {

	/**
	 * 团编号
	 */

	public String groupCode;

	/**
	 * 用户编号
	 */

	public String memberCode;

}
