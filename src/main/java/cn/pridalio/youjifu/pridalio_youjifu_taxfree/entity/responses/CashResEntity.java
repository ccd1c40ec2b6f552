/*
 * Read-only record of one withdrawal: its code, amount, balance amount, card code, result,
 * description and creation date, all kept as strings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 提现记录实体
 */
public class CashResEntity implements Serializable {
    private String withCode;
    private String amount;
    private String balanceAmount;
    private String cardCode;
    /**
     * result is an untyped string; this class attaches no meaning to its values.
     */
    private String result;
    private String description;
    private String createDate;

    public String getWithCode() {
        return withCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getResult() {
        return result;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateDate() {
        return createDate;
    }
}
