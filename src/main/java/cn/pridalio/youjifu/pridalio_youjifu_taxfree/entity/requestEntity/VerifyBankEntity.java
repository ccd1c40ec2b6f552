/*
 * Bank card number and real name as public strings on NetBaseEntity.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 验证银行卡
 */
public class VerifyBankEntity extends NetBaseEntity {
    public String bankcard;
    public String realname;
}
