/*
 * Holds one trip row as nine strings: a time, a number, a name, a head count, a tax status and
 * four money-like values. The only constructor fills every field at once, and each getter and
 * setter then reads or replaces one value. Nothing is parsed, checked or computed, so blank, null
 * or non-numeric text passes through unchanged.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.requestEntity;

import java.io.Serializable;

/**
 * 类功能描述: 旅程的实体类
 */
public class ToursEntity implements Serializable {
    private String time;
    private String num;
    private String name;
    private String peoplenum;
    private String  taxstatus;
    private String fact_tax;
    private String my_ward;
    private String fee_total;
    private String tax_total;

    /**
     * All nine parameters are String, so passing two in the wrong order still compiles. The order
     * must be time, num, name, peoplenum, taxstatus, fact_tax, my_ward, fee_total, tax_total. With
     * no no-argument constructor, an instance can only be built with all nine values.
     */
    public ToursEntity(String time, String num, String name, String peoplenum, String taxstatus, String fact_tax, String my_ward, String fee_total, String tax_total) {
        this.time = time;
        this.num = num;
        this.name = name;
        this.peoplenum = peoplenum;
        this.taxstatus = taxstatus;
        this.fact_tax = fact_tax;
        this.my_ward = my_ward;
        this.fee_total = fee_total;
        this.tax_total = tax_total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeoplenum() {
        return peoplenum;
    }

    public void setPeoplenum(String peoplenum) {
        this.peoplenum = peoplenum;
    }

    public String getTaxstatus() {
        return taxstatus;
    }

    public void setTaxstatus(String taxstatus) {
        this.taxstatus = taxstatus;
    }

    public String getFact_tax() {
        return fact_tax;
    }

    public void setFact_tax(String fact_tax) {
        this.fact_tax = fact_tax;
    }

    public String getMy_ward() {
        return my_ward;
    }

    public void setMy_ward(String my_ward) {
        this.my_ward = my_ward;
    }

    public String getFee_total() {
        return fee_total;
    }

    public void setFee_total(String fee_total) {
        this.fee_total = fee_total;
    }

    public String getTax_total() {
        return tax_total;
    }

    public void setTax_total(String tax_total) {
        this.tax_total = tax_total;
    }
}
