/*
 * Sets the shared logger held by LoggerHolder to the one supplied.
 */
package com.misavel.prevention

public object LoggerInstaller {

    public fun installLogger(logger: Logger3) {
        LoggerHolder.logger = logger
    }
}
