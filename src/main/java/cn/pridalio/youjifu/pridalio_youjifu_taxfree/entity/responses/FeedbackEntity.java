/*
 * One feedback entry with its text and creation date, exposed through getters only.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 意见反馈实体
 */
public class FeedbackEntity {
    private String content;
    private String createDate;

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
