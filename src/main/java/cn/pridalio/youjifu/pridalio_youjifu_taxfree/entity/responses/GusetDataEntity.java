/*
 * Carries one slip record: codes for the slip, passenger, shop and group, the consumed, commission
 * and drawback amounts, where the drawback goes, status texts, guide, signature picture, creator
 * and creation date. Every value is a String read and written only through its getter and setter,
 * so no amount is summed and no status is checked here. Its fields match TaxOrderEntity plus
 * extStatuJump and print.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 返回单据信息实体
 */
public class GusetDataEntity implements Serializable{
    private String debentureCode;
    private String passengerCode;
    /**
     * Amounts are stored as text exactly as received. A caller that adds consumeAmount and
     * commission must parse them first, and null or empty text will not parse.
     */
    private String consumeAmount;
    private String commission;
    private String drawbackAmount;
    private String drawbackCountry;
    private String drawbackCompany;
    private String shopCode;
    private String shopName;
    /**
     * status is one of three separate status fields, with proStatus and statuStr, and setting one
     * never updates the others.
     */
    private String status;

    /**
     * Reads groupName, which is declared further down; Java lets accessors appear before the
     * field.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getExtStatuJump() {
        return extStatuJump;
    }

    public void setExtStatuJump(String extStatuJump) {
        this.extStatuJump = extStatuJump;
    }

    /**
     * extStatuJump and print exist only here, not in TaxOrderEntity, so code copying between the
     * two must handle them separately.
     */
    private String extStatuJump;

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    private String guide;
    /**
     * Holds the signature picture as a String, not as bytes.
     */
    private String passengerSignPic;
    private String proStatus;
    private String createDate;
    private String createUser;
    private String groupCode;
    private String groupName;
    private String print;
    private String statuStr;

    /**
     * Like every other getter here, returns null until the matching setter has run.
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

    public String getPassengerSignPic() {
        return passengerSignPic;
    }

    public void setPassengerSignPic(String passengerSignPic) {
        this.passengerSignPic = passengerSignPic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProStatus() {
        return proStatus;
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    /**
     * createDate stays a String, so sorting by it compares text, not time.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public String getStatuStr() {
        return statuStr;
    }

    public void setStatuStr(String statuStr) {
        this.statuStr = statuStr;
    }
}
