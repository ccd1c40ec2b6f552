package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity;

import java.io.Serializable;

public class VersionParamEntity implements Serializable{

    /**
     * Kept fixed so serialized instances stay readable; changing it makes data written under the
     * old value fail with InvalidClassException on read.
     */
    private static final long serialVersionUID = -3107070189035204287L;

    /**
     * tiptop_no : 1
     *  "001":"bct",
            "002":"xfxh",
            "003":"xhbx"
     */


    public String tiptopNo;

    /**
     * tiptop_name : 1
     */


    public String tiptopName;

    /**
     * is_problem : str
     */

    public String isForce;

    /**
     * dow_addres : str
     */

    public String dowaddress;

    /**
     * update_explain : str
     */

    public String updateExplain;

    /**
     * is_to_update : str
     */
    public String isToUpdate;

    /**
     * 001	IOS
     002	Android

     */
    public String clientType;

}
