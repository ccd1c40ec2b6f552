/*
 * Fee lookup request keyed by a single serial value, plus the common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 获取提现手续费接口参数实体
 */
public class QueryFeeDeals extends NetBaseEntity {
	public String  serial;
}
