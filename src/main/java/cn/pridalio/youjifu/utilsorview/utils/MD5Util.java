/*
 * Hashes text to a lowercase hex MD5 string.
 */
package cn.pridalio.youjifu.utilsorview.utils;

import java.security.MessageDigest;

/**
 * 密码的 MD5 摘要
 */
public class MD5Util {

    /**
     * 字符串(utf-8)的 MD5, 32 位小写十六进制, 如 md5("123456") 得 e10adc3949ba59abbe56e057f20f883e
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("utf-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns a negative byte into 0-255, and %02x pads it, so every byte gives
                // exactly two hex digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so callers need no try block.
            throw new RuntimeException(e);
        }
    }
}
