/*
 * Groups helpers for the player: loading a bitmap from a URL on the caller's scope and reporting
 * back on the main thread, name-based UUIDs, TV detection, a JSON quoting check and main-thread
 * posting. Logging goes through one shared debug logger, mostly under a fixed tag.
 */
package tech.galvatix.player.internal.core.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.logging.DebugLoggerImpl

internal object Utils {

    private val logger = DebugLoggerImpl()

    private val multiWindowSupported = true

    fun String.loadBitmap(scope: CoroutineScope, onSuccess: (Bitmap) -> Unit, onError: (() -> Unit)? = null): Job =
        scope.launch {
            // Any exception, such as a connect timeout or a bad URL, becomes null, and
            // decodeStream can also yield null; either way onError runs on the Main dispatcher.
            val image = runCatching {
                val connection = URL(this@loadBitmap).openConnection()
                connection.connectTimeout = 300
                connection.getInputStream().use { BitmapFactory.decodeStream(it) }
            }.getOrNull()

            withContext(Dispatchers.Main) {
                image?.let(onSuccess) ?: onError?.invoke()
            }
        }

    /**
     * The UUID is name-based, so equal strings always give the same UUID string.
     */
    fun getUuidFromString(str: String) = UUID.nameUUIDFromBytes(str.toByteArray(Charsets.UTF_8)).toString()

    fun isAndroidTV(context: Context): Boolean {
        // A missing service counts as not a TV.
        val uiModeManager = context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager != null && uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun Int?.isNullOrZero() = this == null || this == 0

    fun isSupportMultiWindow() = multiWindowSupported

    /**
     * Checks for the correctness of the substitution of quotation marks
     */
    fun jsonParameterValueQuoted(json: String?, param: String, value: String): Boolean {
        if (json == null) return false
        return try {
            // The search starts after the first occurrence of param. For {"a":"b"} with param a
            // and value b, the rest is ":"b"}, b sits at 3, and the characters at 2 and 4 are both
            // quotes, so the result is true.
            val substring = json.substring(json.indexOf(param) + param.length)
            substring[substring.indexOf(value) - 1] == '"' && substring[substring.indexOf(value) + value.length] == '"'
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sends a runnable to be executed on the main thread.
     */
    fun postHandler(runnable: Runnable) = Handler(Looper.getMainLooper()).post(runnable)

    fun print(tag: String, message: String) = logger.i(tag, message)

    fun print(message: String) = print("UmaPlayerLog", message)

    @Suppress("LongLogTag")
    @JvmOverloads
    fun printError(t: Throwable, message: String? = null) {
        logger.e("UmaPlayerLog", message, t)
    }

    @Suppress("LongLogTag")
    fun printDebug(message: String, t: Throwable? = null) {
        logger.d("UmaPlayerLog", message, t)
    }

    /**
     * Sends a runnable to be executed after a delay on the main thread.
     */
    fun runDelayed(runnable: Runnable, delay: Long) = Handler(Looper.getMainLooper()).postDelayed(runnable, delay)

    /**
     * Returns the result of [func], or `null` if it throws.
     */
    fun <T> tryOrNull(func: () -> T): T? {
        // Only Exception is caught; Errors still propagate.
        return try {
            func()
        } catch (e: Exception) {
            null
        }
    }
}
