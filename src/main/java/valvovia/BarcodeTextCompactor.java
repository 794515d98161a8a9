/*
 * Turns text, digit strings and raw bytes into base-900 codewords appended as chars to a
 * StringBuilder. encodeBytes and encodeNumeric stand alone, while encodeText relies on the two
 * index tables built at class load and returns the submode it ended in, so a caller can pass it
 * back as the starting submode of the next text run. Each table maps a byte value below 128 to its
 * position in an alphabet, with -1 for values not in it.
 */
package valvovia;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class BarcodeTextCompactor {
    public static final Charset LATIN_1 = StandardCharsets.ISO_8859_1;
    public static final byte[] LOWER_ALPHABET = {};
    public static final byte[] UPPER_ALPHABET = {};
    public static final byte[] lowerIndex;
    public static final byte[] upperIndex;

    static {
        byte[] upper = new byte[128];
        upperIndex = upper;
        byte[] lower = new byte[128];
        lowerIndex = lower;
        // Slots stay -1 unless an alphabet byte claims them; only positive bytes are indexed, so
        // zero or negative alphabet bytes are skipped.
        Arrays.fill(upper, (byte) -1);
        int i = 0;
        while (true) {
            byte[] alphabet = UPPER_ALPHABET;
            if (i >= alphabet.length) {
                break;
            }
            byte b = alphabet[i];
            if (b > 0) {
                upperIndex[b] = (byte) i;
            }
            i++;
        }
        Arrays.fill(lower, (byte) -1);
        int j = 0;
        while (true) {
            byte[] alphabet = LOWER_ALPHABET;
            if (j >= alphabet.length) {
                break;
            }
            byte b2 = alphabet[j];
            if (b2 > 0) {
                lowerIndex[b2] = (byte) j;
            }
            j++;
        }
    }

    /**
     * Writes a mode prefix, then each full group of six bytes as five base-900 digits, most
     * significant first, then any leftover bytes one char each with values 0 to 255. Prefix 913 is
     * used only for a lone byte with startMode 0, 924 when count is a multiple of six (including
     * 0), else 901; for count 7 that is 901, five digits, then one raw byte.
     */
    public static void encodeBytes(int count, int startMode, StringBuilder sb, byte[] bytes) {
        int pos = 0;
        if (count == 1 && startMode == 0) {
            sb.append((char) 913);
        } else if (count % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        if (count >= 6) {
            char[] chars = new char[5];
            while (count - pos >= 6) {
                // Six bytes form a 48-bit unsigned value, below 2^48 which is under 900^5, so five
                // digits always suffice and the long never overflows.
                long value = 0;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (bytes[pos + k] & 255);
                }
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (value % 900);
                    value /= 900;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(chars[k]);
                }
                pos += 6;
            }
        }
        while (pos < count) {
            sb.append((char) (bytes[pos] & 255));
            pos++;
        }
    }

    /**
     * Converts count digits starting at start in chunks of at most 44, each chunk written as
     * base-900 digits, most significant first. A 1 is prefixed to each chunk so leading zeros
     * survive: "000" becomes 1000, written as 1 then 100. A non-digit character makes the
     * BigInteger constructor throw NumberFormatException.
     */
    public static void encodeNumeric(int start, int count, String str, StringBuilder sb) {
        StringBuilder tmp = new StringBuilder((count / 3) + 1);
        BigInteger base900 = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);
        int idx = 0;
        while (idx < count) {
            tmp.setLength(0);
            int chunk = Math.min(44, count - idx);
            BigInteger bigInteger = new BigInteger("1" + str.substring(idx + start, start + idx + chunk));
            do {
                tmp.append((char) bigInteger.mod(base900).intValue());
                bigInteger = bigInteger.divide(base900);
            } while (!bigInteger.equals(zero));
            for (int length = tmp.length() - 1; length >= 0; length--) {
                sb.append(tmp.charAt(length));
            }
            idx += chunk;
        }
    }

    /**
     * Encodes count characters from start as values 0 to 29, then packs them two per codeword.
     * Submode 0 takes capitals and space, 1 lowercase and space, 2 characters found in upperIndex,
     * any other value characters found in lowerIndex; codes 27, 28 and 25 latch to a new submode,
     * and 29 latches from submode 3 to 0. In submodes 0 to 2 a 29, and in submode 1 a 27, is
     * followed at once by one character's value and leaves the submode unchanged. At least one
     * character is consumed even when count is 0.
     */
    public static int encodeText(String str, int start, int count, StringBuilder sb, int submode) {
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        while (true) {
            char ch = str.charAt(start + idx);
            byte[] upper = upperIndex;
            byte[] lower = lowerIndex;
            // after a latch the loop continues without advancing, so the same character is encoded again
            if (submode == 0) {
                if (isUpperOrSpace(ch)) {
                    if (ch == ' ') {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 'A'));
                    }
                } else if (isLowerOrSpace(ch)) {
                    tmp.append((char) 27);
                    submode = 1;
                    continue;
                } else if (upper[ch] != -1) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    tmp.append((char) 29);
                    tmp.append((char) lower[ch]);
                }
            } else if (submode == 1) {
                if (isLowerOrSpace(ch)) {
                    if (ch == ' ') {
                        tmp.append((char) 26);
                    } else {
                        tmp.append((char) (ch - 'a'));
                    }
                } else if (isUpperOrSpace(ch)) {
                    tmp.append((char) 27);
                    tmp.append((char) (ch - 'A'));
                } else if (upper[ch] != -1) {
                    tmp.append((char) 28);
                    submode = 2;
                    continue;
                } else {
                    tmp.append((char) 29);
                    tmp.append((char) lower[ch]);
                }
            } else if (submode != 2) {
                if (lower[ch] == -1) {
                    tmp.append((char) 29);
                    submode = 0;
                    continue;
                }
                tmp.append((char) lower[ch]);
            } else if (upper[ch] != -1) {
                tmp.append((char) upper[ch]);
            } else if (isUpperOrSpace(ch)) {
                tmp.append((char) 28);
                submode = 0;
                continue;
            } else if (isLowerOrSpace(ch)) {
                tmp.append((char) 27);
                submode = 1;
                continue;
            } else if (start + idx + 1 < count && lower[str.charAt(start + idx + 1)] != -1) {
                tmp.append((char) 25);
                submode = 3;
                continue;
            } else {
                tmp.append((char) 29);
                tmp.append((char) lower[ch]);
            }
            int next = idx + 1;
            if (next >= count) {
                // Values are packed in pairs as first*30+second, and an odd count is padded with
                // 29: values 0, 1, 26 give 1 and then 26*30+29 = 809.
                int length = tmp.length();
                char c = 0;
                for (int k = 0; k < length; k++) {
                    if (k % 2 != 0) {
                        c = (char) (tmp.charAt(k) + (c * 30));
                        sb.append(c);
                    } else {
                        c = tmp.charAt(k);
                    }
                }
                if (length % 2 != 0) {
                    sb.append((char) ((c * 30) + 29));
                }
                return submode;
            }
            idx = next;
        }
    }

    public static boolean isLowerOrSpace(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperOrSpace(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }
}
