/*
 * Small internal helpers: a conditional transform, two ways to turn a Throwable into text,
 * quote-wrapping for string building, and a JSON writer that collects Moshi output in memory and
 * returns it as a string.
 */
package com.dorsaren.core.utils

import com.squareup.moshi.JsonWriter
import okio.Buffer
import java.io.PrintWriter
import java.io.StringWriter

internal inline fun <T> T.applyIf(
    condition: Boolean,
    block: T.() -> T
): T {
    return if (condition) {
        block()
    } else {
        this
    }
}

/**
 * Builds the message on its own line, skipped when null, followed by the full printed stack trace,
 * causes included.
 */
internal fun Throwable.detailedMessage(): String {
    return buildString {
        message?.let {
            appendLine(it)
        }
        val writer = StringWriter()
        PrintWriter(writer, false).also {
            printStackTrace(it)
            it.flush()
        }
        append(writer.toString().ifEmpty { null })
    }
}

/**
 * Unlike detailedMessage, this lists only this throwable's own frames, one per line, with no
 * message or causes.
 */
internal fun Throwable.detailedStacktrace(): String {
    return buildString {
        for (stackFrame in this@detailedStacktrace.stackTrace) {
            appendLine(stackFrame.toString())
        }
    }
}

internal fun StringBuilder.appendEscaped(str: String): StringBuilder {
    append("\"")
    append(str)
    append("\"")
    return this
}

/**
 * The block writes through a Moshi JsonWriter into an okio Buffer, which is then read back as
 * UTF-8 text.
 */
internal fun writeJson(block: (JsonWriter) -> Unit): String {
    val buffer = Buffer()
    buffer.use {
        JsonWriter.of(it)
            .apply(block)

        return buffer.readUtf8()
    }
}
