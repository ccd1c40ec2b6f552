/*
 * Read-only message record holding a code, a type string, a title, body content and a creation
 * date, all as strings. Because it is Serializable, it can be passed in an Intent extra.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 消息实体
 */
public class MessageResEntity implements Serializable {
    private String messageCode;
    private String type;
    private String title;
    private String content;
    private String createDate;

    public String getMessageCode() {
        return messageCode;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
