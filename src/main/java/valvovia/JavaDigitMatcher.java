/*
 * Singleton Guava CharMatcher that accepts any char for which Character.isDigit is true, including
 * Unicode decimal digits outside ASCII.
 */
package valvovia;

import com.google.common.base.CharMatcher;

public final class JavaDigitMatcher extends CharMatcher {
    public static final JavaDigitMatcher INSTANCE = new JavaDigitMatcher();

    @Override // com.google.common.base.CharMatcher
    public final boolean matches(char c) {
        return Character.isDigit(c);
    }

    @Override
    public final String toString() {
        return "CharMatcher.javaDigit()";
    }
}
