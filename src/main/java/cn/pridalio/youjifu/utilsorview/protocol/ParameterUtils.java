/*
 * Holds one intent extra key and three int codes for tel, shop account and address.
 */
package cn.pridalio.youjifu.utilsorview.protocol;

public class ParameterUtils {
    public static final String INTENT_JUMP_NAME = "JUMP_NAME";
    public static final int INTENT_TEL = 0 ;//tel
    public static final int INTENT_SHOP_ACCOUNT = 1 ;//shop_account
    public static final int INTENT_ADRESS = 2 ;// address

}
