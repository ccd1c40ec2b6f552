/*
 * Request body for adding a bank card that belongs to both a member and a passenger code.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class AddBankCardEntity extends NetBaseEntity {
	public String memberCode;
	public String passengerCode;
	public String accountName;
	public String bank;
	//银行卡号
	public String cardCode;

	public String bankcardType;


}
