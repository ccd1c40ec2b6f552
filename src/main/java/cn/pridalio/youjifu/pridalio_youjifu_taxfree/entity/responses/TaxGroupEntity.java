/*
 * Read-only tour group record: code, name, start, end and creation dates, plus ext-prefixed
 * amounts, a status string and two counts, all kept as strings.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 旅行团信息(我的团列表、按团编号查询返回)
 */
public class TaxGroupEntity implements Serializable {
    private String groupCode;
    private String groupName;
    private String startDate;
    private String endDate;
    private String createDate;
    /**
     * The four ext amounts are strings, so any arithmetic, such as comparing extAllAmount with
     * extActualAmount, needs parsing first.
     */
    private String extActualAmount;
    private String extCommAmount;
    private String extAllAmount;
    private String extDraAmount;
    private String extStatuStr;
    /**
     * The counts are strings too; a missing value stays null rather than becoming 0.
     */
    private String extNotincomingCount;
    private String extPCount;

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

    public String getCreateDate() {
        return createDate;
    }

    public String getExtActualAmount() {
        return extActualAmount;
    }

    public String getExtCommAmount() {
        return extCommAmount;
    }

    public String getExtAllAmount() {
        return extAllAmount;
    }

    public String getExtDraAmount() {
        return extDraAmount;
    }

    public String getExtStatuStr() {
        return extStatuStr;
    }

    public String getExtNotincomingCount() {
        return extNotincomingCount;
    }

    public String getExtPCount() {
        return extPCount;
    }
}
