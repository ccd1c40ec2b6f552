/*
 * Request that names a single message by its code and also sends NetBaseEntity's common fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/*
 * 设置已读接口参数实体
 */
public class DeleteMessageEntity extends NetBaseEntity {
	public String messageCode;

}
