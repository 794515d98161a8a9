/*
 * A logging contract with debug, warning and error levels, each taking a tag, a message and an
 * exception.
 */
package com.misavel.prevention;

public interface Logger3 {
    void logDebug(String tag, String message, Exception exception);

    void logWarning(String tag, String message, Exception exception);

    void logError(String tag, String message, Exception exception);

    public static abstract class LoggerDefaults {
        public static void logWarningDefaults(Logger3 logger, String tag, String message, Exception exception, int mask, Object marker) {
            // A non-null marker means a super call with default arguments, which this helper
            // rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: w");
            }
            // Bit 4 marks the exception as omitted, and the warning is then logged with null in
            // its place.
            logger.logWarning(tag, message, (mask & 4) != 0 ? null : exception);
        }
    }
}
