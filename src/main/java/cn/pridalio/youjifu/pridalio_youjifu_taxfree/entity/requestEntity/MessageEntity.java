/*
 * Paged message-list request for one member, sent with NetBaseEntity's common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 获取消息列表接口参数实体类
 */
public class MessageEntity extends NetBaseEntity {
	public String memberCode;
	// 页码
	public int page;
	// 每页个数
	public int rows;
}
