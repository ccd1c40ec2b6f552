/*
 * Serializable bean for one tax-refund order. It holds passenger and group names and codes, the
 * refund country and company, the shop, the consumed and refunded amounts, the fee, a signature
 * picture, several status strings and a list of ExtDebentureFlowResps entries. Every accessor
 * stores or returns its value unchanged, so amounts, dates and statuses remain strings in the form
 * they were given. The flow list is held by reference: the setter keeps the caller's list and the
 * getter hands back that same object.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses.ExtDebentureFlowResps;

import java.io.Serializable;
import java.util.List;

/**
 * Not a NetBaseEntity subclass, so it carries no device, version or token fields. Because no
 * serialVersionUID is declared, adding or removing fields changes its default serial version.
 */
public class TaxOrderEntity implements Serializable {

    /**
     * 游客姓名
     */

    private String extPassengerName;
    /**
     * 团名称
     */
    private String groupName;

    /**
     * A plain string with no logic attached; its getter and setter are the only code here that
     * touches it.
     */
    private String extStatuJump;
    /**
     * 团编号
     */

    private String groupCode;
    /**
     * 退货国家
     */

    private String drawbackCountry;

    /**
     * 退货公司
     */

    private String drawbackCompany;

    /**
     * 店铺编号
     */
    private String shopCode;
    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * Stored as a string, so this class does no date parsing or formatting.
     */
    private String createDate;
    /**
     * 指南
     */
    private String guide;

    /**
     * 消费金额
     */
    private String consumeAmount;
    /**
     * 退税金额
     */
    private String drawbackAmount;

    /**
     * 手续费
     */
    private String commission;

    private String description;
    /**
     * 游客签名图片
     */
    private String passengerSignPic;
    /**
     * 当前流水状态
     */
    private String status;

    /**
     * 状态
     */

    private String proStatus;

    /**
     * flowType and infoExt have no class comments; like every field here, they are free text with
     * no checks.
     */
    private String flowType;
    private String infoExt;
    /**
     * 上一次状态
     */
    private String beforeStatus;


    /**
     * 创建人
     */
    private String createUser;
    /**
     * 退税凭证编号
     */

    private String debentureCode;
    /**
     * 客户编号
     */

    private String passengerCode;
    /**
     * 当前流水状态
     */

    private String statuStr;

    public String getBeforeStatus() {
        return beforeStatus;
    }

    /**
     * Sets only beforeStatus; status and proStatus are left as they were, so recording a previous
     * status takes a separate call.
     */
    public void setBeforeStatus(String beforeStatus) {
        this.beforeStatus = beforeStatus;
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInfoExt() {
        return infoExt;
    }

    public void setInfoExt(String infoExt) {
        this.infoExt = infoExt;
    }

    /**
     * Returns the stored list itself rather than a copy, and returns null until a list has been
     * set.
     */
    public List<ExtDebentureFlowResps> getExtDebentureFlowResps() {
        return extDebentureFlowResps;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through the getter.
     */
    public void setExtDebentureFlowResps(List<ExtDebentureFlowResps> extDebentureFlowResps) {
        this.extDebentureFlowResps = extDebentureFlowResps;
    }

    /**
     * Serializing this object also serializes this list, which works only if the list and each of
     * its elements are Serializable.
     */
    private List<ExtDebentureFlowResps> extDebentureFlowResps;

    public String getExtPassengerName() {
        return extPassengerName;
    }

    public void setExtPassengerName(String extPassengerName) {
        this.extPassengerName = extPassengerName;
    }

    public String getExtStatuJump() {
        return extStatuJump;
    }

    public void setExtStatuJump(String extStatuJump) {
        this.extStatuJump = extStatuJump;
    }

    public String getDebentureCode() {
        return debentureCode;
    }

    public void setDebentureCode(String debentureCode) {
        this.debentureCode = debentureCode;
    }

    /**
     * passengerCode and extPassengerName are independent fields; setting one never updates the
     * other.
     */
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
     * The amount is kept as text; parse it before comparing or adding it to other amounts.
     */
    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    /**
     * Stored separately from consumeAmount and commission; nothing in this class computes any of
     * them from the others.
     */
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
     * Holds the signature picture as a string and passes it through unchanged.
     */
    public String getPassengerSignPic() {
        return passengerSignPic;
    }

    public void setPassengerSignPic(String passengerSignPic) {
        this.passengerSignPic = passengerSignPic;
    }

    /**
     * status and statuStr share the same class comment but are separate fields, and proStatus is a
     * third one; setting any of them leaves the others unchanged.
     */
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

    /**
     * groupName and groupCode are independent; changing the name does not touch the code.
     */
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
