/*
 * Paged tourist search by query words, limited to one member, sent with the common request fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class SelectToristEntity extends NetBaseEntity {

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
	public String memberCode;

}
