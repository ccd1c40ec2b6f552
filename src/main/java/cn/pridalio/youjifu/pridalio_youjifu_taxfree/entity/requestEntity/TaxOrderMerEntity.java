/*
 * Paged order query for one member, filtered by a status string.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class TaxOrderMerEntity extends NetBaseEntity {
	public String status;
	public int page;
	public int rows;
	public String memberCode;
}
