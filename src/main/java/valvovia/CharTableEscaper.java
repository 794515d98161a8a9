/*
 * A character escaper backed by a lookup table indexed by char code. A non-null entry is the
 * replacement for that character, and null or an out-of-range code means the character stays as it
 * is.
 */
package valvovia;

import com.google.common.escape.CharEscaper;

public final class CharTableEscaper extends CharEscaper {
    public final char[][] table;
    public final int tableLength;

    @Override
    public final String escape(String str) {
        int inputLength = str.length();
        for (int i = 0; i < inputLength; ++i) {
            char c = str.charAt(i);
            // Stops at the first character that has a replacement and hands escapeSlow that index,
            // so a string needing no escapes comes back as the same instance.
            if (c < this.table.length && this.table[c] != null) {
                return this.escapeSlow(str, i);
            }
        }
        return str;
    }

    @Override
    public final char[] escape(char c) {
        // A code at or above the table length, for example 233 with a 128-entry table, gets null,
        // which a CharEscaper treats as no escaping needed.
        return c < this.tableLength ? this.table[c] : null;
    }

    public CharTableEscaper(char[][] table) {
        this.table = table;
        this.tableLength = table.length;
    }
}
