/*
 * Carries one slip record as eighteen String fields: slip, passenger, shop and group codes and
 * names, consumed, commission and drawback amounts, drawback country and company, three status
 * texts, guide, signature picture, creator and creation date. Only getters and setters touch them,
 * so nothing is parsed, checked or derived. GusetDataEntity has the same fields plus extStatuJump
 * and print.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * Every field is a String, so the whole object can go through Java serialization without extra
 * handling.
 */
public class TaxOrderEntity implements Serializable{
    private String debentureCode;
    private String passengerCode;
    private String consumeAmount;
    private String commission;
    private String drawbackAmount;
    private String drawbackCountry;
    private String drawbackCompany;
    private String shopCode;
    private String shopName;
    /**
     * status, proStatus and statuStr are independent; a setter for one never changes the others,
     * so callers must keep them consistent.
     */
    private String status;
    private String guide;
    private String passengerSignPic;
    private String proStatus;
    private String createDate;
    private String createUser;
    private String groupCode;
    private String statuStr;

    /**
     * Reads groupName, declared a few lines below; placing an accessor before its field is legal
     * Java.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String groupName;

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

    /**
     * Returns the raw text that was set, so turn it into a number before any arithmetic and expect
     * null if it was never set.
     */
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

    /**
     * commission is kept apart from consumeAmount and drawbackAmount, and the class never derives
     * one amount from another.
     */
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
     * createDate is a String, so sorting records by it orders text, not time.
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
