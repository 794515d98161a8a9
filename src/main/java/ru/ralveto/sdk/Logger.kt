/*
 * Sends debug and error messages to Android's log under one tag, but only after setupConfig has
 * run; until then every call is dropped.
 */
package ru.ralveto.sdk

import android.util.Log
import ru.ralveto.sdk.objects.LogConfig

object Logger {

    const val DEFAULT_TAG = "GID_SDK"

    private var tag = DEFAULT_TAG

    private var enabled = false

    internal fun setupConfig(config: LogConfig) {

        this.enabled = true
        this.tag = config.logTag
    }

    fun d(value: String) {

        if (enabled) {
            Log.d(tag, value)
        }
    }

    fun e(value: String) {

        if (enabled) {
            Log.e(tag, value)
        }
    }

    fun e(error: Throwable) {

        if (enabled) {
            // A throwable with no message is logged with empty text but still with its stack
            // trace.
            Log.e(tag, error.message.orEmpty(), error)
        }
    }

}
