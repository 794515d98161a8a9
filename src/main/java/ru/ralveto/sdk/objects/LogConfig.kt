/*
 * Carries the log tag, which defaults to GID_SDK when omitted.
 */
package ru.ralveto.sdk.objects

data class LogConfig(
    val logTag: String = "GID_SDK"

)
