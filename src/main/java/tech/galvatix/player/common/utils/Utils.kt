/*
 * Shared helpers for name-based UUIDs, TV and multi-window checks, bitmap loading and logging.
 * loadBitmap fetches on the caller's scope, then switches to Dispatchers.Main for its callbacks;
 * the log helpers forward to one DebugLoggerImpl and supply a default tag.
 */
package tech.galvatix.player.common.utils

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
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

    fun getUuidFromString(str: String): String {
        // The same string always yields the same version 3 UUID, and toByteArray encodes it as
        // UTF-8.
        return UUID.nameUUIDFromBytes(str.toByteArray()).toString()
    }

    fun isAndroidTV(context: Context): Boolean {
        // If the service is missing, the null-safe chain compares null and returns false.
        return (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?)
            ?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * Computed once, and true from API 24 upward.
     */
    private val isSupportMultiWindow = Build.VERSION.SDK_INT > Build.VERSION_CODES.M

    fun isSupportMultiWindow(): Boolean = isSupportMultiWindow

    fun String.loadBitmap(
        scope: CoroutineScope,
        onSuccess: (Bitmap) -> Unit,
        onError: (() -> Unit)? = null
    ): Job = scope.launch {
        // URL, timeout and I/O errors become a failed Result instead of being thrown.
        val result = kotlin.runCatching {
            URL(this@loadBitmap)
                .openConnection()
                .also { it.connectTimeout = 300 }
                .getInputStream()
                .use { BitmapFactory.decodeStream(it) }
        }

        withContext(Dispatchers.Main) {
            // onError runs on failure or when decodeStream returns null; onSuccess returns Unit,
            // so the elvis branch never runs after it.
            result.getOrNull()?.let(onSuccess) ?: onError?.invoke()
        }
    }

    fun print(message: String) = logger.i("UmaPlayerLog", message)

    fun print(tag: String, message: String) = logger.i(tag, message)

    fun printDebug(message: String, t: Throwable? = null) =
        logger.d("UmaPlayerLog", message, t)

    @JvmOverloads
    fun printError(t: Throwable, message: String? = null) =
        logger.e("UmaPlayerLog", message, t)

    fun <T> tryOrNull(func: () -> T): T? {
        // Catches Exception only, so Errors still propagate.
        return try {
            func()
        } catch (ex: Exception) { null }
    }
}
