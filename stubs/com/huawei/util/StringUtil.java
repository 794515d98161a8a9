// Stand-in for the outside Huawei player SDK (not served by Maven Central): its string
// helper; only what DRMInfo calls: a value as text for logging, "null" for none.
package com.huawei.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static String objectToString(Object value) {
        return String.valueOf(value);
    }
}
