/*
 * Request data for creating a tour group; it implements Serializable directly, so it has none of
 * NetBaseEntity's device or token fields.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import java.io.Serializable;

public class CreateGroupEntity implements Serializable {

	/**
	 * member_code : 123456
	 * group_name : 浙江团
	 * start_date : 0
	 * end_date : 0
	 */

	public String memberCode;
	public String groupName;
	public String startDate;
	public String endDate;
}
