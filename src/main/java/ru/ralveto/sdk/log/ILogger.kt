package ru.ralveto.sdk.log

/**
 * A log sink that GidLogger forwards each message to, with the shared tag.
 */
interface ILogger {

    fun d(tag: String, message: String)

    fun e(tag: String, message: String)

    fun e(tag: String, message: String, error: Throwable)
}
