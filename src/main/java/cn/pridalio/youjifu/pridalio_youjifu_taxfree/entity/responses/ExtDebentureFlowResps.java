package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 查询交易流水
 */
public class ExtDebentureFlowResps implements Serializable{
}
