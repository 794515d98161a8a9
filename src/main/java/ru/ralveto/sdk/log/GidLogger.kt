/*
 * Sends each log call to every registered ILogger, all using one shared tag. Setting debug to true
 * adds SimpleLogger to the list, and setting it to false removes it. Calling addLogger adds
 * another logger and replaces the tag for all of them.
 */
package ru.ralveto.sdk.log

import kotlin.properties.Delegates

object GidLogger {

    private var tag: String = DEFAULT_TAG

    const val DEFAULT_TAG = "GID_SDK"

    var debug: Boolean by Delegates.observable(initialValue = false) { _, _, newValue ->
        when {
            newValue -> {
                if (!loggerList.contains(SimpleLogger)) {
                    loggerList.add(SimpleLogger)
                }
            }
            else -> {
                if (loggerList.contains(SimpleLogger)) {
                    loggerList.remove(SimpleLogger)
                }
            }
        }
    }

    val loggers: List<ILogger>
        get() = loggerList

    /**
     * This is built after the debug delegate, and debug starts as false, so the list starts empty.
     */
    private var loggerList: MutableList<ILogger> = if (debug) mutableListOf(SimpleLogger) else mutableListOf()

    fun d(message: String) {
        loggerList.forEach {
            it.d(tag, message)
        }
    }

    fun e(message: String) {
        loggerList.forEach {
            it.e(tag, message)
        }
    }

    fun e(error: Throwable) {
        loggerList.forEach {
            // A throwable with no message is logged with an empty message.
            it.e(tag, error.message ?: "", error)
        }
    }

    fun e(message: String, error: Throwable) {
        loggerList.forEach {
            it.e(tag, message, error)
        }
    }

    /**
     * Duplicates aren't checked, so a logger added twice gets each message twice, and leaving out
     * newTag puts the tag back to DEFAULT_TAG.
     */
    fun addLogger(logger: ILogger, newTag: String = DEFAULT_TAG) {
        loggerList.add(logger)

        this.tag = newTag
    }
}
