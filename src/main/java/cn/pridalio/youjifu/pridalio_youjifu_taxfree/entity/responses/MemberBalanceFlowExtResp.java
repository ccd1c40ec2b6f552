/*
 * Carries one balance-flow row that can describe both a slip and a withdrawal. It holds slip
 * fields such as codes, consumed, commission and drawback amounts and shop, plus cash fields such
 * as cashCode, withCode, bank, card type, account, exchange rate, the two trade amounts, result
 * and confirm date. Every value is a String kept without parsing, and each has only a getter and a
 * setter, so the class computes nothing. Unlike GusetDataEntity and TaxOrderEntity, it has no
 * status, guide or creator field.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 查询流水类
 */
public class MemberBalanceFlowExtResp implements Serializable{

    /**
     * The first nine fields repeat the slip fields of GusetDataEntity under the same names, so
     * values can be copied across one by one.
     */
    private String debentureCode;
    private String passengerCode;
    /**
     * consumeAmount, commission and drawbackAmount are text. Nothing here fills a default, so they
     * read as null when the row does not set them.
     */
    private String consumeAmount;
    private String commission;
    private String drawbackAmount;
    private String drawbackCountry;
    private String drawbackCompany;
    private String shopCode;
    private String shopName;
    /**
     * 清算单号
     */
    private String cashCode;
    /**
     *会员编号
     */
    private String memberCode;
    /**
     * 邀请码 账户登入账号（邀请码）
     */
    private String cardCode;
    /**
     *银行 提现
     */
    private String bank;
    /** 卡类型 */
    private String bankcardType;
    /**
     * 账号
     */
    private String account;
    /**汇率
     *
     */
    private String exchangeRate;
    /**
     * 外币
     */
    private String tradeAmountE;
    /**
     * 人民币
     */
    private String tradeAmountR;
    /**
     * 描述
     */
    private String description;
    /**
     * 创建时间
     */
    private String createDate;

    /** 交易金额 */
    private String amount;

    /**
     * 交易结果
     */
    private String result;

    /**
     * 确认时间
     */
    private String confirmDate;

    /**昵称*/
    private String nickName ;

    /**
     * groupCode is the last field in the main block; passengerSignPic and withCode are declared
     * further down, after their accessors.
     */
    private String groupCode;//团队编号


    /**
     * 单据号码
     */
    public String getDebentureCode() {
        return debentureCode;
    }

    public void setDebentureCode(String debentureCode) {
        this.debentureCode = debentureCode;
    }

    public String getPassengerCode() {
        return passengerCode;
    }

    public void setPassengerCode(String passengerCode) {
        this.passengerCode = passengerCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }


    public String getDrawbackCountry() {
        return drawbackCountry;
    }

    public void setDrawbackCountry(String drawbackCountry) {
        this.drawbackCountry = drawbackCountry;
    }

    public String getDrawbackCompany() {
        return drawbackCompany;
    }

    public void setDrawbackCompany(String drawbackCompany) {
        this.drawbackCompany = drawbackCompany;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public String getDrawbackAmount() {
        return drawbackAmount;
    }

    public void setDrawbackAmount(String drawbackAmount) {
        this.drawbackAmount = drawbackAmount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * Reads passengerSignPic, declared just below this pair; declaration order does not matter to
     * Java.
     */
    public String getPassengerSignPic() {
        return passengerSignPic;
    }

    public void setPassengerSignPic(String passengerSignPic) {
        this.passengerSignPic = passengerSignPic;
    }

    /**
     * 图片标签
     */
    private String passengerSignPic;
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

    /**
     * exchangeRate, tradeAmountE and tradeAmountR are stored separately and never checked against
     * each other. With a rate of 6.8 and a foreign amount of 100, tradeAmountR reads 680 only if
     * whoever built the row set it so.
     */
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

    /**
     * createDate and confirmDate are both Strings, so ordering rows by them compares characters,
     * not instants.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * amount is separate from the two trade amounts and from drawbackAmount, and setting one
     * leaves the others unchanged.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * result and confirmDate are free text, and the class does not tie a confirmDate to any
     * particular result value.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * withCode is declared after this pair, at the end of the class, and like every field it
     * returns null until set.
     */
    public String getWithCode() {
        return withCode;
    }

    public void setWithCode(String withCode) {
        this.withCode = withCode;
    }

    /**
     * 提现交流单号
     */
    private String withCode;
}
