package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * Has the same fields as CreateTaxEntity plus debentureCode. Unlike it, this class extends
 * NetBaseEntity, so it also carries device, channel, location and token fields.
 */
public class EditTaxEntity extends NetBaseEntity {

	/**
	 * 凭证编号
	 */

	public String debentureCode;
	/**
	 * 团编号
	 */

	public String groupCode;

	/**
	 * group_code : 12345678900123456789 user_code : 10000000000001 passport_no
	 * : D12345678 drawback_country : korea drawback_company : 退税公司 shop_code :
	 * QS000001 shop_name : 店铺名称 consume_amount : 12000 consume_currency : CNY
	 * country_code :美国
	 */

	/**
	 * 游客编号
	 */
	public String passengerCode;

	/**
	 * 护照号
	 */

	public String passportNo;

	/**
	 * 退货国家
	 */

	public String drawbackCountry;

	/**
	 * 退货公司
	 */

	public String drawbackCompany;

	/**
	 * 店铺编号
	 */

	public String shopCode;

	/**
	 * 店铺名称
	 */

	public String shopName;

	/**
	 * 消费金额
	 */

	public String consumeAmount;

	/**
	 * 国家编码
	 */
	public String countryCode;
	public String memberCode;

	/**
	 * 游客签名图片
	 */
	public String passengerSignPic;

}
