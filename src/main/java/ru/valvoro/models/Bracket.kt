/*
 * Bracketed placeholder keys; the last is a regex matching any bracketed token.
 */
package ru.valvoro.models

enum class Bracket(val bracketKey: String) {
    APIFRAMEWORKS("[APIFRAMEWORKS]"),
    VASTVERSIONS("[VASTVERSIONS]"),
    TIMESTAMP("[TIMESTAMP]"),
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"),
    UNKNOWN_BRACKET("\\[.*?\\]")
}
