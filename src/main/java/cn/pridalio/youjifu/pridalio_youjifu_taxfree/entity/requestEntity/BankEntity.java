/*
 * Serializable holder for a bank card's number, bank name, card type and URL, all kept in private
 * fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import java.io.Serializable;

/**
 * @Description 银行卡解绑参数实体
 */
public class BankEntity implements Serializable{
	private String cardnum;
    private String bankname;
    private String cardtype;
    private String url;
}
