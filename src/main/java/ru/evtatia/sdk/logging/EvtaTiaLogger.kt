package ru.evtatia.sdk.logging

import android.util.Log

/**
 * The SDK's logger: writes to the Android log under the caller's tag.
 */
object EvtaTiaLogger {

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }
}
