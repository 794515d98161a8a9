package valvovia;

/**
 * Helper for toString() methods that build "Name(field=value, next=" prefixes.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** Returns a builder holding prefix, then value, then suffix, for further appends. */
    public static StringBuilder withLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
