package cn.pridalio.youjifu.utilsorview.view.contactlist;

import java.io.UnsupportedEncodingException;

/**
 * 汉字转拼音首字母: 一级汉字在 GB2312 中按拼音排序, 由区位码落在哪个区间即可得出首字母.
 */
public class PingYinUtil {
    /** 各首字母第一个汉字的区位码(啊 芭 擦 ... 匝), 最后一项是一级汉字之后的区位码 */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    /**
     * 把每个一级汉字换成小写拼音首字母, 其它字符(字母, 数字, 二级汉字等)原样保留. 例: "张三" -> "zs".
     */
    public static String getPingYin(String src) {
        StringBuilder sb = new StringBuilder();
        for (char c : src.toCharArray()) {
            sb.append(firstLetter(c));
        }
        return sb.toString();
    }

    private static char firstLetter(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] b;
        try {
            b = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (b.length != 2) {
            return c;
        }
        int code = ((b[0] & 0xff) - 160) * 100 + ((b[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= SEC_POS[i] && code < SEC_POS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
