/*
 * Ten public strings on top of NetBaseEntity for a profile edit. No format is checked here for
 * birthday, sex or headPic.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 修改资料实体
 */
public class UpdateUserInfoEntity extends NetBaseEntity {
    public String memberCode;
    public String chineseName;
    public String city;
    public String englishName;
    public String nationality;
    public String birthday;
    public String sex;
    public String tel;
    public String nickname;
    public String headPic;
}
