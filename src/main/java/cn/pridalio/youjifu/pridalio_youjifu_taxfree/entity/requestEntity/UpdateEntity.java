/*
 * Public string fields for one passenger record update, on top of NetBaseEntity. Every field stays
 * null unless a caller assigns it.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

public class UpdateEntity extends NetBaseEntity {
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
