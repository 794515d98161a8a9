/*
 * Builds indented, multi-line log text in one shared StringBuilder. A nested block is a new
 * LogStringBuilder on the same builder with one more indent level, and header, paramsHeader, param
 * and appendIndexedLines all write through appendLine. Every line starts with a line break, so the
 * text begins with a newline.
 */
package one.premier.base.player.utils

class LogStringBuilder(
    private val builder: StringBuilder,
    private val tabs: Int = 0,
) {
    fun appendLine(message: String = "") {
        // The break comes before the message, so there is no trailing newline; with tabs = 2 the
        // indent is eight spaces.
        builder.appendLine()
        repeat(tabs) { builder.append(LOG_INDENT_STRING) }
        builder.append(message)
    }

    fun appendBlock(subBlock: LogStringBuilder.() -> Unit = {}) {
        LogStringBuilder(
            builder = builder,
            tabs = tabs + 1
        ).subBlock()
    }

    fun header(
        title: String,
        subBlock: LogStringBuilder.() -> Unit = {}
    ) {
        appendLine("--- $title ---")
        appendBlock(subBlock)
    }

    fun paramsHeader(
        title: String,
        subBlock: LogStringBuilder.() -> Unit = {}
    ) {
        appendLine("$title:")
        appendBlock(subBlock)
    }

    fun param(
        name: String,
        value: Any?,
    ) {
        appendLine("$name=$value")
    }

    fun appendIndexedLines(lines: List<String>) {
        for ((index, message) in lines.withIndex()) {
            appendLine("${index + 1}. $message")
        }
    }

    companion object {
        private const val LOG_INDENT_STRING = "    "
    }
}
