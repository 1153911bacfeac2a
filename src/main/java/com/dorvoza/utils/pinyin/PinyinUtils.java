package com.dorvoza.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of names, for the A-Z index of the fan lists.
 */
public class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * The upper-case pinyin (no tones) of the first maxChars characters of text: a Chinese
     * character becomes its first reading, a Latin letter stays, anything else (digits too) is
     * dropped. "" for blank text.
     */
    public static String toPinyinString(String text, int maxChars) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder result = new StringBuilder();
        String trimmed = text.trim();
        int count = Math.min(trimmed.length(), maxChars);
        for (int i = 0; i < count; i++) {
            char c = trimmed.charAt(i);
            if (c < 128) {
                if (Character.isLetter(c)) {
                    result.append(Character.toUpperCase(c));
                }
                continue;
            }
            try {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                if (readings != null && readings.length > 0) {
                    result.append(readings[0]);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
        }
        return result.toString();
    }
}
