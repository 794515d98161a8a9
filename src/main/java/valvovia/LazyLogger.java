/*
 * Caches a java.util.logging Logger for a class name and creates it on first request, using
 * double-checked locking with a volatile field.
 */
package valvovia;

import java.util.logging.Logger;

public final class LazyLogger {
    public final String name;
    public volatile Logger logger;
    public final Object lock = new Object();

    public LazyLogger(final Class enclosingClass) {
        this.name = enclosingClass.getName();
    }

    public final Logger getLogger() {
        final Logger result = this.logger;
        if (result != null) return result;

        synchronized (lock) {
            // Read again inside the lock because another thread may have stored a logger after the
            // unsynchronised check.
            final Logger result2 = this.logger;
            if (result2 != null) return result2;

            final Logger logger = Logger.getLogger(name);
            this.logger = logger;
            return logger;
        }
    }
}
