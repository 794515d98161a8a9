/*
 * Forwards a parsing exception to one of two static ParsingErrorLogger helpers, chosen by the
 * constructor's variant.
 */
package valvovia;

import com.yandex.div.json.ParsingErrorLogger;

public final class ParsingErrorLoggerAdapter implements ParsingErrorLogger {

    // Selects which ParsingErrorLogger helper handles the error
    public final int variant;

    public ParsingErrorLoggerAdapter(int i7) {
        this.variant = i7;
    }

    @Override // com.yandex.div.json.ParsingErrorLogger
    public final void logError(Exception exc) {
        // Only variant 0 uses helper a; every other value uses b.
        switch (this.variant) {
            case 0:
                ParsingErrorLogger.a(exc);
                break;
            default:
                ParsingErrorLogger.b(exc);
                break;
        }
    }
}
