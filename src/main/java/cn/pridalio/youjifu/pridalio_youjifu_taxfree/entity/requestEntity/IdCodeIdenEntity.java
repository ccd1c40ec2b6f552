/*
 * Identity-card recognition request that carries a type value and a picture string.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * @Description 身份证识别参数
 */
public class IdCodeIdenEntity extends NetBaseEntity {
    public String typeid;
    public String pic;
}
