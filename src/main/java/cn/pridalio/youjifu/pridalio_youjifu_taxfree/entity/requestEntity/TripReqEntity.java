/*
 * Paging numbers as public ints, both zero until a caller sets them.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

/**
 * 类功能描述: 分页请求参数
 */
public class TripReqEntity extends NetBaseEntity {
    public int page;
    public int rows;
}
