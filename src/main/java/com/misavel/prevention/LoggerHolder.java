/*
 * A global holder for the logger in use. It starts as a NoOpLogger, and setLogger replaces it for
 * every later caller.
 */
package com.misavel.prevention;

public abstract class LoggerHolder {


    public static Logger3 logger;

    static {
        logger = new NoOpLogger();
    }

    public static final void setLogger(Logger3 logger) {
        LoggerHolder.logger = logger;
    }

    public static final Logger3 getLogger() {
        return logger;
    }
}
