package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 添加旅客银行卡返回实体(页面不读取其中字段)
 */
public class AddBankResEntity {
}
