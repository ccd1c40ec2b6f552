/*
 * Holds a country's code and name plus a mutable click flag that can be toggled per item.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 退税国家实体(click 为列表选中状态,不来自服务器)
 */
public class CountryEntity {
    private String countryCode;
    private String countryName;
    /**
     * createDate and sort have setters only, so nothing in this class reads them back; sort
     * defaults to 0 and click to false until set.
     */
    private String createDate;
    private int sort;
    private boolean click;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
