/*
 * A logging facade whose calls take lambdas, so messages are built lazily; debug calls depend on
 * the BuildConfig release-candidate flag.
 */
package com.dorsaren.core.utils

import com.dorsaren.core.BuildConfig

internal object Log {
    const val TAG = "TLPRT_ANDRD"
    private val isReleaseCandidate = BuildConfig.IS_RC
    const val isErrorEnabled = true

    fun isDebugEnabled() = isReleaseCandidate

    // The message is evaluated but not printed anywhere.
    inline fun e(message: () -> String) {
        val className = getName(Throwable())
        val msg = message()
    }

    inline fun d(message: () -> String) {
        // Returns before running the lambda, so disabled debug messages are never built.
        if (!isDebugEnabled()) return
        val className = getName(Throwable())
        val msg = message()
        val threadName = Thread.currentThread().name
    }

    inline fun i(message: () -> String) {
        val msg = message()
    }

    /**
     * Since callers are inline, the Throwable is created in the calling method, so its top frame
     * gives the caller's simple class name, or empty when there are no frames.
     */
    fun getName(throwable: Throwable): String {
        return throwable.stackTrace.firstOrNull()?.className?.substringAfterLast(".") ?: ""
    }
}
