package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 获取所在团和所在团的退税单请求参数实体
 */
public class GroupEntity {
	// 用户编号
	public String passengerCode;
}
