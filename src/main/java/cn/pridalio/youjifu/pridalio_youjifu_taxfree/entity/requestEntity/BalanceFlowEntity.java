package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 交易明细接口参数
 */
public class BalanceFlowEntity extends NetBaseEntity {
	// 是否进账
	public String status;
	// 用户编号
	public String memberCode;
	// 当前页码
	public int page;
	// 每页记录数
	public int rows;

}
