/*
 * Wraps a single shop name, exposed only through a getter.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 商店名称实体
 */
public class ShopNameEntity {
    private String shopName;

    public String getShopName() {
        return shopName;
    }
}
