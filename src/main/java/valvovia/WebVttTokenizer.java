package valvovia;

import androidx.media3.common.util.ParsableByteArray;

import java.util.regex.Pattern;

public final class WebVttTokenizer {

    /**
     * Example: "1.5em" captures "1.5" and "em"; ".5px" also matches because digits before the dot
     * are optional, while "5" without a unit does not.
     */
    public static final Pattern LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    /**
     * Captures the quoted text of [voice="..."]; it may be empty but cannot contain a quote.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");

    public final ParsableByteArray byteArray = new ParsableByteArray();

    public final StringBuilder textBuilder = new StringBuilder();

    /**
     * Clears the builder and collects ASCII letters, digits, '#', '-', '.' and '_' from the
     * current position, stopping at the first other byte or at the limit; bytes above 127 also
     * stop it. Returns an empty string when the first byte fails.
     */
    public static String parseIdentifier(ParsableByteArray parsableByteArray, StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = parsableByteArray.getPosition();
        int limit = parsableByteArray.limit();
        while (position < limit && !done) {
            char c = (char)parsableByteArray.getData()[position];
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                done = true;
            } else {
                position++;
                sb.append(c);
            }
        }
        // The position advances only here, by exactly the characters appended.
        parsableByteArray.skipBytes(position - parsableByteArray.getPosition());
        return sb.toString();
    }

    public static String parseNextToken(ParsableByteArray parsableByteArray, StringBuilder sb) {
        skipWhitespaceAndComments(parsableByteArray);
        if (parsableByteArray.bytesLeft() == 0) {
            return null;
        }
        String identifier = parseIdentifier(parsableByteArray, sb);
        if (!"".equals(identifier)) {
            return identifier;
        }
        // No identifier starts here, so exactly one byte is consumed and returned as a
        // one-character string, such as "{" or ":".
        return "" + ((char)parsableByteArray.readUnsignedByte());
    }

    // Skips whitespace and /* ... */ comments; an unterminated comment runs to the limit.
    public static void skipWhitespaceAndComments(ParsableByteArray parsableByteArray) {
        boolean skipping = true;
        while (parsableByteArray.bytesLeft() > 0 && skipping) {
            int position = parsableByteArray.getPosition();
            char c = (char)parsableByteArray.getData()[position];
            if (c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ') {
                int commentStart = parsableByteArray.getPosition();
                int limit = parsableByteArray.limit();
                byte[] data = parsableByteArray.getData();
                int afterOpening = commentStart + 2;
                if (afterOpening <= limit && data[commentStart] == 47 && data[commentStart + 1] == 42) {
                    int index = commentStart + 3;
                    while (true) {
                        if (index >= limit) {
                            index = limit;
                            break;
                        } else if (((char)data[index - 1]) == '*' && ((char)data[index]) == '/') {
                            index += 1;
                            break;
                        } else {
                            index++;
                        }
                    }
                    parsableByteArray.skipBytes(index - parsableByteArray.getPosition());
                } else {
                    // Any other byte ends the loop with the position left on that byte.
                    skipping = false;
                }
            } else {
                parsableByteArray.skipBytes(1);
            }
        }
    }
}
