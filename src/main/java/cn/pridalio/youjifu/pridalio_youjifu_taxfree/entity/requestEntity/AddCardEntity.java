package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 添加银行卡接口参数
 */
public class AddCardEntity extends NetBaseEntity {
	// 用户编号
	public String memberCode;
	// 银行标识
	public String bank;
	// 银行卡号
	public String cardCode;
	// 账户名
	public String accountName;
	// 卡类型
	public String bankcardType;
}
