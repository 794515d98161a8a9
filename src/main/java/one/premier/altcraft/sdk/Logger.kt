package one.premier.altcraft.sdk

import android.util.Log
import one.premier.altcraft.sdk.objects.LogConfig

/**
 * Internal SDK logging under the tag from [LogConfig].
 */
internal object Logger {
    private val tag: String = LogConfig().logTag

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun e(throwable: Throwable) {
        Log.e(tag, throwable.message, throwable)
    }
}
