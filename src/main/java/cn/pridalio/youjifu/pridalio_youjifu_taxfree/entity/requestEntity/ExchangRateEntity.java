package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 获取汇率接口参数
 *
 */
public class ExchangRateEntity {

}
