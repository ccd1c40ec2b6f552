/*
 * Pairs a member code and free-text queryWords with page and rows, which default to zero.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 查询提现记录
 */
public class WithEntity extends NetBaseEntity {
    public String memberCode ;
    public int page ;
    public int rows;
    public String queryWords;
}
