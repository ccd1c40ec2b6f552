/*
 * Read-only traveller record with getters only. It holds personal and document details, group
 * membership, signature and bank card fields, and ext-prefixed totals and status. All are strings
 * except one nested bank card object. The class is Serializable, as is its MemberBackcardReq
 * field, so the whole record can be put into an Intent extra.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.MemberBackcardReq;
import java.io.Serializable;

/**
 * 类功能描述: 旅客信息(旅客列表、新建旅客、旅客详情返回)
 */
public class ToristResEntity implements Serializable {
    private String passengerCode;
    private String groupCode;
    private String chineseName;
    private String englishSurname;
    private String englishName;
    private String idType;
    private String idCode;
    private String nationality;
    private String address;
    private String email;
    /**
     * The signature picture is held as a string; this class loads nothing.
     */
    private String extPassengerSignPic;
    /**
     * The card appears twice: extBankCard as a plain string and extMemberBackcardResp as a
     * structured MemberBackcardReq with code, bank and type. Either one may be null independently
     * of the other.
     */
    private String extBankCard;
    private MemberBackcardReq extMemberBackcardResp;
    /**
     * Counts and amounts are strings, so arithmetic on them needs parsing first.
     */
    private String extNotincomingCount;
    private String extAllCount;
    private String extConsumeAmount;
    private String extDrawbackAmount;
    private String extActualAmount;
    private String extPassengerStatusStr;

    public String getPassengerCode() {
        return passengerCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishSurname() {
        return englishSurname;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getIdType() {
        return idType;
    }

    public String getIdCode() {
        return idCode;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getExtPassengerSignPic() {
        return extPassengerSignPic;
    }

    public String getExtBankCard() {
        return extBankCard;
    }

    public MemberBackcardReq getExtMemberBackcardResp() {
        return extMemberBackcardResp;
    }

    public String getExtNotincomingCount() {
        return extNotincomingCount;
    }

    public String getExtAllCount() {
        return extAllCount;
    }

    public String getExtConsumeAmount() {
        return extConsumeAmount;
    }

    public String getExtDrawbackAmount() {
        return extDrawbackAmount;
    }

    public String getExtActualAmount() {
        return extActualAmount;
    }

    public String getExtPassengerStatusStr() {
        return extPassengerStatusStr;
    }
}
