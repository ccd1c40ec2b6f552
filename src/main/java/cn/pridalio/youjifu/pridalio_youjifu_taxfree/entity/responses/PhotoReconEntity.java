/*
 * Wraps a recognition result in one nested ResultBean whose fields cover both a passport scan and
 * a bank card scan. The outer class has only a getter, so result is null until something fills it
 * from outside.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

import java.io.Serializable;

/**
 * 类功能描述: 图片识别返回实体(护照识别与银行卡识别共用 result)
 */
public class PhotoReconEntity implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * ResultBean is static, so it can be created without an outer PhotoReconEntity. Both classes
     * are Serializable, so the whole result can go into an Intent extra.
     */
    public static class ResultBean implements Serializable {
        /** 护照识别 */
        private String countryName;
        /**
         * The name fields, passport number, issuing country and country name have setters, so
         * recognized values can be replaced before use; passportType and the three card fields
         * have getters only.
         */
        private String englishLastName;
        private String englishFirstName;
        private String passportType;
        private String passportNo;
        private String countryOfIssue;
        /** 银行卡识别: 卡号、卡类型、银行名称 */
        private String number;
        /**
         * type here is the card type and is unrelated to passportType.
         */
        private String type;
        private String bankname;

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getEnglishLastName() {
            return englishLastName;
        }

        public void setEnglishLastName(String englishLastName) {
            this.englishLastName = englishLastName;
        }

        public String getEnglishFirstName() {
            return englishFirstName;
        }

        public void setEnglishFirstName(String englishFirstName) {
            this.englishFirstName = englishFirstName;
        }

        public String getPassportType() {
            return passportType;
        }

        public String getPassportNo() {
            return passportNo;
        }

        public void setPassportNo(String passportNo) {
            this.passportNo = passportNo;
        }

        public String getCountryOfIssue() {
            return countryOfIssue;
        }

        public void setCountryOfIssue(String countryOfIssue) {
            this.countryOfIssue = countryOfIssue;
        }

        public String getNumber() {
            return number;
        }

        public String getType() {
            return type;
        }

        public String getBankname() {
            return bankname;
        }
    }
}
