/*
 * Serializable bean holding an exchange rate, two trade amounts, a description, a creation date,
 * the card type, account, cash code, member, card number, bank and fee. Each field is a private
 * String exposed through a plain getter and setter pair, with no validation or conversion.
 * Amounts, rates and dates therefore stay in whatever text form they were supplied in. It does not
 * extend NetBaseEntity and declares no serialVersionUID, so Java derives its serial version from
 * the class's shape, and adding or removing fields changes that version.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import java.io.Serializable;

public class SwingCardEntity implements Serializable {
    /**
     * Kept as text; nothing in this class parses it, so callers must convert it before doing any
     * arithmetic.
     */
    private String exchangeRate;
    /**
     * tradeAmountE and tradeAmountR are two separate strings, and nothing here derives either one
     * from the other or from exchangeRate.
     */
    private String tradeAmountE;
    private String tradeAmountR;
    private String description;
    private String createDate;
    private String bankcardType;
    private String account;
    private String cashCode;
    private String memberCode;
    private String cardCode;
    private String bank;
    //手续费
    private String commission;

    /**
     * Returns the fee exactly as it was set; the value is null until setCommission is called.
     */
    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCashCode() {
        return cashCode;
    }

    public void setCashCode(String cashCode) {
        this.cashCode = cashCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankcardType() {
        return bankcardType;
    }

    public void setBankcardType(String bankcardType) {
        this.bankcardType = bankcardType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getTradeAmountE() {
        return tradeAmountE;
    }

    public void setTradeAmountE(String tradeAmountE) {
        this.tradeAmountE = tradeAmountE;
    }

    public String getTradeAmountR() {
        return tradeAmountR;
    }

    public void setTradeAmountR(String tradeAmountR) {
        this.tradeAmountR = tradeAmountR;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
