/*
 * Paged withdrawal-record query for one member, which can be filtered by a withdrawal status
 * string.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class CashDealsEntity extends NetBaseEntity {
	/**
	 * 提现状态：提现中、提现成功、提现失败
	 */
	public String status;
	
	public int page;
	
	public int rows;

	public String memberCode;
}
