/*
 * Wraps one rate value, kept as a string and exposed only through a getter.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 汇率实体(rate 为百分数)
 */
public class RateResEntity {
    private String rate;

    public String getRate() {
        return rate;
    }
}
