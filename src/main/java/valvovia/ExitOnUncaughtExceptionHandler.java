/*
 * Uncaught-exception handler that logs the throwable at SEVERE with the thread in the message,
 * then exits the given Runtime with status 1.
 */
package valvovia;

import java.util.Locale;
import java.util.logging.Level;

public final class ExitOnUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final LazyLogger LOGGER = new LazyLogger(ExitOnUncaughtExceptionHandler.class);
    public final Runtime runtime;

    public ExitOnUncaughtExceptionHandler(Runtime runtime) {
        this.runtime = runtime;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        Runtime runtime = this.runtime;
        try {
            LOGGER.getLogger().log(Level.SEVERE, String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", thread), th);
        } catch (Throwable th2) {
            // If logging itself fails, both messages go to stderr. The finally block still exits
            // even when printing throws.
            try {
                System.err.println(th.getMessage());
                System.err.println(th2.getMessage());
            } finally {
                runtime.exit(1);
            }
            return;
        }
        runtime.exit(1);
    }
}
