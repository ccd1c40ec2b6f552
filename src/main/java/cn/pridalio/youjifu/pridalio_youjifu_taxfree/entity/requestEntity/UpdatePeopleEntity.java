/*
 * Holds the same twelve public string fields as UpdateEntity but extends no base class, so it
 * inherits nothing from NetBaseEntity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class UpdatePeopleEntity {
    public String memberCode;
    public String passengerCode;
    public String englishName;
    public String idType;
    public String idCode;
    public String chineseName;
    public String englishSurname;
    public String sex;
    public String nationality;
    public String tel;
    public String email;
    public String address;
}
