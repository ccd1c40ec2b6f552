/*
 * Pairs a company name with a mutable click flag. Both have setters, so the flag can be toggled on
 * an item in place.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 退税公司实体(click 为列表选中状态,不来自服务器)
 */
public class CompanyEntity {
    private String companyName;
    private boolean click;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
