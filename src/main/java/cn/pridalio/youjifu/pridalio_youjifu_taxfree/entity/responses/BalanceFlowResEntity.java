/*
 * Read-only record of one balance movement, with getters only and a nested extension record.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 余额流水实体(extDetilFlag 为 "01" 时是刷卡手续费流水)
 */
public class BalanceFlowResEntity implements Serializable {
    private String serial;
    private String tradeType;
    /**
     * Amounts stay as strings, so sums or comparisons need parsing first.
     */
    private String tradeAmount;
    private String afterAmount;
    private String createDate;
    private String description;
    private String extSubDest;
    /**
     * Nothing in this class sets extDetil, so it is null unless filled from outside; check
     * extDetilFlag before relying on it.
     */
    private String extDetilFlag;
    private MemberBalanceFlowExtResp extDetil;

    public String getSerial() {
        return serial;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getExtSubDest() {
        return extSubDest;
    }

    public String getExtDetilFlag() {
        return extDetilFlag;
    }

    public MemberBalanceFlowExtResp getExtDetil() {
        return extDetil;
    }
}
