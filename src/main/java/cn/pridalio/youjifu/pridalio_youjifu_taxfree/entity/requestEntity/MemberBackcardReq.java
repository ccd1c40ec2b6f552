/*
 * Exposes a bank card's code, bank and card type through getters only. Because it is Serializable,
 * it can be placed in an Intent extra or a Bundle.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import java.io.Serializable;

/**
 * 类功能描述: 银行卡信息实体
 */
public class MemberBackcardReq implements Serializable {
    private String cardCode;
    private String bank;
    private String bankcardType;

    public String getCardCode() {
        return cardCode;
    }

    public String getBank() {
        return bank;
    }

    public String getBankcardType() {
        return bankcardType;
    }
}
