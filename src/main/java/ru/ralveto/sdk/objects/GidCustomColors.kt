/*
 * Groups five color values as strings; each has a default, so callers may pass only the colors
 * they need.
 */
package ru.ralveto.sdk.objects

data class GidCustomColors (
    val accent: String = "",
    val accentHovered: String = "",
    val accentPressed: String = "",
    val background: String = "",
    val disabled: String = ""
)
