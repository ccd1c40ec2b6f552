/*
 * Request data for adding a person to a group, with identity document, English and Chinese names,
 * nationality, contact details and sex.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * Unlike most request entities here, it does not extend NetBaseEntity, so it carries no channel,
 * version, device, location or token fields.
 */
public class AddPeopleEntity {
	public String memberCode;
	
	public String groupCode;
	/**
	 * id_type
	 */
	public String idType;

	/**
	 * id_code
	 */
	
	public String idCode;

	/**
	 * english_surname
	 */
	
	public String englishSurname;

	/**
	 * english_name
	 */

	public String englishName;

	/**
	 * chinese_name
	 */
	
	public String chineseName;

	/**
	 * nationality
	 */
	
	public String nationality;

	/**
	 * email
	 */
	
	public String email;

	/**
	 * tel
	 */
	
	public String tel;

	/**
	 * address
	 */
	
	public String address;

	/**
	 * sex
	 */
	
	public String sex;

}
