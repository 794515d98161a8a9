/*
 * Holds a table from jsoup Token$TokenType ordinals to fixed case numbers 1 to 7, so code can
 * switch on token type without depending on the enum's ordinal order.
 */
package valvovia;

import org.jsoup.parser.Token$TokenType;

public abstract class TokenTypeSwitchHolder {

    /**
     * Sized from the enum at run time; a slot not assigned below stays 0, which matches no case
     * number.
     */
    public static final int[] $SwitchMap$org$jsoup$parser$Token$TokenType = new int[Token$TokenType.values().length];

    // Constants missing from the runtime enum are skipped.
    static {
        try {
            // Each assignment has its own try, so one absent constant still leaves the later ones
            // filled.
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.StartTag.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.EndTag.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Comment.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Character.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Doctype.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.XmlDecl.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.EOF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
