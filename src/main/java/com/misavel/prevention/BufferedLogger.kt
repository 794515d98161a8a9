package com.misavel.prevention

internal class BufferedLogger(
    private val currentTime: Clock
) : Logger {

    /**
     * Lines are kept only in memory; nothing in this class removes or reads them.
     */
    private val entries = mutableListOf<String>()

    override fun logDebug(tag: String, message: String, throwable: Exception?) {
		write(LogLevel.DEBUG, tag, message, throwable)
    }

    override fun logWarning(tag: String, message: String, throwable: Exception?) {
		write(LogLevel.WARNING, tag, message, throwable)
    }

    override fun logError(tag: String, message: String, throwable: Exception?) {
		write(LogLevel.ERROR, tag, message, throwable)
    }

	private fun write(level: LogLevel, tag: String, message: String, throwable: Exception?) {
		// Format is "timestamp | level | tag | message", then the stack trace, or nothing when
		// throwable is null.
		val logLine =
			"${DateFormatter.formatFileTimestamp(currentTime().inWholeMilliseconds)} | $level | $tag | $message ${throwable?.stackTraceToString() ?: ""}"
		entries.add(logLine)
	}
}
