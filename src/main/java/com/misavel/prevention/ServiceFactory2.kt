/*
 * Returns a new RootDetector built from the given context holder and executor.
 */
package com.misavel.prevention

internal fun create(appContext: AppContextHolder, commandExecutor:CommandExecutor2): AppCommandHandler {
    return RootDetector(appContext,commandExecutor)
}
