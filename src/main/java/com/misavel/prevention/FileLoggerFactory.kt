/*
 * Builds a file-backed Logger by passing every argument straight to FileLogger.
 */
package com.misavel.prevention

internal fun createFileLogger(
    fileName: String,
    minLevel: LogLevel,
    appContext: AppContextHolder,
    currentTime: Clock,
    configManager: BaseAction
): Logger = FileLogger(fileName, minLevel, appContext, currentTime, configManager)
