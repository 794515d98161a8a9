/*
 * Wraps raw JSON text without parsing it; EMPTY holds an empty object.
 */
package com.dorsaren.core.webview

@JvmInline
internal value class JsonValue(val rawJson: String) {
    override fun toString(): String = "JsonValue(value = $rawJson)"
    companion object {
        val EMPTY = JsonValue("{}")
    }
}
