/*
 * Collects formatted log lines in a memory list instead of writing them out. All three level
 * methods route into one writer, which stamps each entry with the injected clock.
 */
package com.misavel.prevention

internal class BufferedLogger(
    private val currentTime: Clock
) : Logger3 {

    private val entries = mutableListOf<String>()

    override fun logDebug(tag: String, message: String, throwable: Exception?) {
		write(LogLevel2.DEBUG, tag, message, throwable)
    }

    override fun logWarning(tag: String, message: String, throwable: Exception?) {
		write(LogLevel2.WARNING, tag, message, throwable)
    }

    override fun logError(tag: String, message: String, throwable: Exception?) {
		write(LogLevel2.ERROR, tag, message, throwable)
    }

	private fun write(level: LogLevel2, tag: String, message: String, throwable: Exception?) {
		// Each entry reads timestamp | level | tag | message, followed by the stack trace. With no
		// throwable, the entry ends in a trailing space.
		val logLine =
			"${DateFormatter.formatFileTimestamp(currentTime.now().inWholeMilliseconds)} | $level | $tag | $message ${throwable?.stackTraceToString() ?: ""}"
		entries.add(logLine)
	}
}
