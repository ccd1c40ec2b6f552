/*
 * Looks up by debenture code alone and has none of NetBaseEntity's device or token fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class QueryOrderEntity {

	/**
	 * 凭证编号
	 */	
	public String debentureCode;
}
