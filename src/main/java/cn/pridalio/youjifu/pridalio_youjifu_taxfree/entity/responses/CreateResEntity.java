/*
 * Read-only description of a created tour group: its code, name, and start and end dates as
 * strings. Because it is Serializable, it can be passed between screens in an Intent extra.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 创建旅行团返回实体
 */
public class CreateResEntity implements Serializable {
    private String groupCode;
    private String groupName;
    private String startDate;
    private String endDate;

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
}
