package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 *   提现参数实体
 */

public class CashSoccerEntity extends NetBaseEntity {
	//提现金额
	public String amount;
	//用户编号
	public String memberCode;
	//支付密码
	public String payPassword;
}
