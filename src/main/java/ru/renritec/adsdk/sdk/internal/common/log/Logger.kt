/*
 * Gives library code verbose, debug, info, warning and error calls, each with or without a subtag;
 * every body is empty, so all calls return without doing anything.
 */
package ru.renritec.adsdk.sdk.internal.common.log

import androidx.annotation.RestrictTo

/**
 * Варианты использования:
 * Logger.d("log")
 * Logger.d("subtag", "log")
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
object Logger {
    fun v(log: String) {
    }

    fun v(subtag: String, log: String) {
    }

    fun d(log: String) {
    }

    fun d(subtag: String, log: String) {
    }

    fun i(log: String) {
    }

    fun i(subtag: String, log: String) {
    }

    fun w(log: String) {
    }

    fun w(subtag: String, log: String) {
    }

    fun e(log: String) {
    }

    fun e(subtag: String, log: String) {
    }
}
