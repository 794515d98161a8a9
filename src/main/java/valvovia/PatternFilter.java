/*
 * Holds a compiled pattern, a set of entries and an inverted flag together; it only stores them
 * and does nothing else.
 */
package valvovia;

import java.util.HashSet;
import java.util.regex.Pattern;

public final class PatternFilter {
    public final HashSet entries;
    public final boolean inverted;
    public final Pattern pattern;

    public PatternFilter(Pattern pattern, HashSet entries, boolean inverted) {
        this.pattern = pattern;
        this.entries = entries;
        this.inverted = inverted;
    }
}
