/*
 * Balance lookup request keyed only by member code, plus NetBaseEntity's common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 获取余额
 */
public class BalanceEntity extends NetBaseEntity {
	public String memberCode;

}
