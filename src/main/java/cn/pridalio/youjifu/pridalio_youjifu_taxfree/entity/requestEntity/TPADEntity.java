/*
 * Request that pairs a member code with a debenture code, plus the common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class TPADEntity extends NetBaseEntity {
	public String memberCode;
	public String debentureCode;

}
