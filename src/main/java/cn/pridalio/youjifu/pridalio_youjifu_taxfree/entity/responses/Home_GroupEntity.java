/*
 * Read-only group summary for the home page: code, name and dates, plus consumeAmount,
 * drawbackAmount and commission, all kept as strings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 首页旅行团信息
 */
public class Home_GroupEntity implements Serializable {
    private String groupCode;
    private String groupName;
    private String startDate;
    private String endDate;
    /**
     * The three amounts are strings, so totals or comparisons need parsing first.
     */
    private String consumeAmount;
    private String drawbackAmount;
    private String commission;

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public String getDrawbackAmount() {
        return drawbackAmount;
    }

    public String getCommission() {
        return commission;
    }
}
