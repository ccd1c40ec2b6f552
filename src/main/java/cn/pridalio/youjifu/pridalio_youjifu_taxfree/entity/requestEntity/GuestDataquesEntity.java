/*
 * Paged query for one passenger's records, using a page number and a page size.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class GuestDataquesEntity extends NetBaseEntity {
	public String passengerCode;
	public int page;
	public int rows;
}
