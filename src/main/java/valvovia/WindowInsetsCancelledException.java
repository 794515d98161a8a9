/*
 * Cancellation signal with a fixed message that records no stack trace.
 */
package valvovia;

import java.util.concurrent.CancellationException;

public final class WindowInsetsCancelledException extends CancellationException {
    public WindowInsetsCancelledException() {
        super("Window insets animation cancelled");
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
