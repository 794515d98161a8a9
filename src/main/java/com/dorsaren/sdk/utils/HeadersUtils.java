/*
 * Detects and transliterates Cyrillic text in header values. A single pattern serves both
 * detection methods, and the transliteration method works independently of it, switching on each
 * character. The character class runs from U+0410 (А) to U+044F (я), so it covers the basic upper
 * and lower case letters but not Ё or ё, which lie outside that range. All three methods
 * dereference their argument at once, so a null string throws NullPointerException.
 */
package com.dorsaren.sdk.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HeadersUtils {
    public static final Pattern cyrilicPattern = Pattern.compile("[А-я]+");

    /**
     * Get any cyrilic groups from string.
     * @param s string with cyrilic symbols (potential)
     * @return cyrilic symbols groups array
     */
    public static String[] cyrilicGroups(final String s) {
        // Returns an empty array when nothing matches.
        Matcher matcher = cyrilicPattern.matcher(s);
        boolean found = matcher.find();
        if (found) {
            // The pattern has no capturing groups, so groupCount() is 0 and the array always has
            // exactly one element: the first run of letters in the range. For "abc Привет мир" the
            // result is {"Привет"}, and the later run "мир" is not reported.
            int groupCount = matcher.groupCount() + 1;

            String[] res = new String[groupCount];
            for (int i = 0; i < groupCount; i++) {
                res[i] = matcher.group(i);
            }

            return res;
        }

        // Reached when no run matches, for example on "" or on plain Latin text.
        return new String[0];
    }

    /**
     * Does string contains any Cyrilic chars?
     * @param s string to test Cyrilic
     * @return yes or no
     */
    public static boolean haveCyrilic(final String s) {
        Matcher matcher = cyrilicPattern.matcher(s);
        // A single find() is enough, since the pattern matches any run of one or more letters in
        // the range, wherever it appears in the string.
        return matcher.find();
    }

    /**
     * Transliterate uppercase Cyrilic chars of string, other chars are kept
     * @param s string to transliterate
     * @return string with uppercase Cyrilic chars replaced by Latin ones
     */
    public static String replaceCirylicChars(final String s) {
        // Twice the input length is only an initial capacity. Some letters expand to three
        // characters, for example "ЩИ" becomes "JSHI", and the builder grows as needed.
        StringBuilder sb = new StringBuilder(s.length() * 2);

        for (char ch: s.toCharArray()) {
            String replaceStr;
            switch(ch) {
                case 'А': replaceStr = "A";
                    break;
                case 'Б': replaceStr = "B";
                    break;
                case 'В': replaceStr = "V";
                    break;
                case 'Г': replaceStr = "G";
                    break;
                case 'Д': replaceStr = "D";
                    break;
                case 'Е': replaceStr = "E";
                    break;
                case 'Ё': replaceStr = "JE";
                    break;
                case 'Ж': replaceStr = "ZH";
                    break;
                case 'З': replaceStr = "Z";
                    break;
                case 'И': replaceStr = "I";
                    break;
                case 'Й': replaceStr = "Y";
                    break;
                case 'К': replaceStr = "K";
                    break;
                case 'Л': replaceStr = "L";
                    break;
                case 'М': replaceStr = "M";
                    break;
                case 'Н': replaceStr = "N";
                    break;
                case 'О': replaceStr = "O";
                    break;
                case 'П': replaceStr = "P";
                    break;
                case 'Р': replaceStr = "R";
                    break;
                case 'С': replaceStr = "S";
                    break;
                case 'Т': replaceStr = "T";
                    break;
                case 'У': replaceStr = "U";
                    break;
                case 'Ф': replaceStr = "F";
                    break;
                case 'Х': replaceStr = "KH";
                    break;
                case 'Ц': replaceStr = "C";
                    break;
                case 'Ч': replaceStr = "CH";
                    break;
                case 'Ш': replaceStr = "SH";
                    break;
                case 'Щ': replaceStr = "JSH";
                    break;
                case 'Ъ': replaceStr = "HH";
                    break;
                case 'Ы': replaceStr = "IH";
                    break;
                case 'Ь': replaceStr = "JH";
                    break;
                case 'Э': replaceStr = "EH";
                    break;
                case 'Ю': replaceStr = "JU";
                    break;
                case 'Я': replaceStr = "JA";
                    break;
                // Lowercase Cyrillic, Latin letters, digits and all other characters pass through
                // unchanged, so "Привет" becomes "Пpивeт" with only П kept as is.
                default:
                    replaceStr = String.valueOf(ch);
                    break;
            }
            sb.append(replaceStr);
        }

        return sb.toString();
    }

}
