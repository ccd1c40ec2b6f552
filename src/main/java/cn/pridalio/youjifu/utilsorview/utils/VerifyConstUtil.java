/*
 * Validates input with Pattern.matches, which must match the whole string: a phone number is
 * exactly 11 digits and a code is 1 to 6 digits.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import java.util.regex.Pattern;

public class VerifyConstUtil {
    /**
     * 验证手机号
     *
     * **/
    public static boolean verifyPhone(String content) {
        boolean flag = false;
        String strPattern = "[0-9]{11}";
        flag = Pattern.matches(strPattern, content);
        return flag;
    }
    /*
       * 验证验证码
       *
        */
    public static boolean verifyVerifyCode(String content) {
        boolean flag = false;
        String strPattern = "[0-9]{1,6}";
        flag = Pattern.matches(strPattern, content);
        return flag;
    }
    /*
    验证密码 规则:6-22位数字、字母或指定符号
 */
    public static boolean verifyPwd(String content) {
        boolean flag = false;
        // For example, "abc123" passes, while "abc12" (five characters) or "abc 123" (contains a
        // space) fail; any character outside the listed set rejects the whole password.
        String strPattern = "^[0-9a-zA-Z\\!\\#\\$\\%\\^\\&\\*\\.\\~\\@]{6,22}$";
        flag = Pattern.matches(strPattern, content);
        return flag;
    }


}
