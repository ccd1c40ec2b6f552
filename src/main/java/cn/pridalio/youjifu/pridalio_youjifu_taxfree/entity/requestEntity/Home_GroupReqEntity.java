package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 首页获取所在团和所在团的退税单请求参数实体
 * 
 */
public class Home_GroupReqEntity {

	/**
	 * member_code : 12345678900123456789
	 */

	public String memberCode;
}
