/*
 * Paged tourist search by query words within one group; it has no NetBaseEntity fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class TouristEntity {

	/**
	 * 团编号
	 */

	public String groupCode;

	/**
	 * 查询条件
	 */

	public String queryWords;

	/**
	 * 当前页码，从1开始
	 */

	public int page;

	/**
	 * 每页记录数
	 */
	public int rows;
}
