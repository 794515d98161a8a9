/*
 * Every logging method here has an empty body, so any message passed to v, d or e is discarded
 * without output.
 */
package ru.renritec.adsdk.ui.common.log

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object Logger {

    fun v(log: String) {
        // no-op
    }

    fun v(subtag: String, log: String) {
        // no-op
    }

    fun d(subtag: String, log: String) {
        // no-op
    }

    fun e(subtag: String, log: String) {
        // no-op
    }
}
