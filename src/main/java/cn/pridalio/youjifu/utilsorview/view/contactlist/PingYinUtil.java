/*
 * Turns Chinese text into lowercase pinyin with no tone marks, one character at a time, and copies
 * any other character through unchanged.
 */
package cn.pridalio.youjifu.utilsorview.view.contactlist;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音(pinyin4j): 小写, 不带声调.
 */
public class PingYinUtil {

    /**
     * 把每个汉字换成它的拼音, 其它字符(字母, 数字等)原样保留. 例: "赵敏" -> "zhaomin".
     */
    public static String getPingYin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : src.toCharArray()) {
            String[] pinyin = null;
            try {
                // For characters that are not Chinese, pinyin4j returns null, and the character
                // itself is kept.
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // If the format setting is rejected, the character is kept unchanged.
                e.printStackTrace();
            }
            // A character with several readings takes only the first one listed; for example,
            // "a1赵" becomes "a1zhao".
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
