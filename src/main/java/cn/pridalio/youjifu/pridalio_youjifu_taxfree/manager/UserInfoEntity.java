package cn.pridalio.youjifu.pridalio_youjifu_taxfree.manager;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity.MemberBackcardReq;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 类功能描述: 登录用户信息实体。Gson 从登录、查询/修改会员信息的返回里填充;
 * xUtils 以 UserInfoEntity 表保存(UserInfoManager_1),greenDAO 以 UserInfoEntityDao 保存(UserInfoManager)。
 * memberBackcardReq 不是表的列。
 */
@Table(name = "UserInfoEntity")
public class UserInfoEntity implements Serializable {
    @Column(column = "id")
    private long id;
    /** 会员编号, xUtils 表的键: 每个会员一行, saveOrUpdate 替换这一行 */
    @Id(column = "memberCode")
    private String memberCode;
    @Column(column = "email")
    private String email;
    @Column(column = "tel")
    private String tel;
    @Column(column = "token")
    private String token;
    @Column(column = "nickname")
    private String nickname;
    @Column(column = "chineseName")
    private String chineseName;
    @Column(column = "city")
    private String city;
    @Column(column = "headPic")
    private String headPic;
    /** 手势密码: "02" 已设置(登录后不再要求设置), "01" 未设置 */
    @Column(column = "extGesture")
    private String extGesture;
    /** 支付密码: "02" 已设置(可以提现) */
    @Column(column = "extPay")
    private String extPay;
    /** 绑定的银行卡 */
    private MemberBackcardReq memberBackcardReq;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getExtGesture() {
        return extGesture;
    }

    public void setExtGesture(String extGesture) {
        this.extGesture = extGesture;
    }

    public String getExtPay() {
        return extPay;
    }

    public void setExtPay(String extPay) {
        this.extPay = extPay;
    }

    public MemberBackcardReq getMemberBackcardReq() {
        return memberBackcardReq;
    }

    /**
     * 退出登录时只清空内存中的字段(空串,不是 null),id 不变。
     */
    public void clear() {
        memberCode = "";
        email = "";
        tel = "";
        token = "";
        nickname = "";
        chineseName = "";
        city = "";
        headPic = "";
        extGesture = "";
        extPay = "";
        memberBackcardReq = null;
    }
}
