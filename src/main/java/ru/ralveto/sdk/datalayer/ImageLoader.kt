package ru.ralveto.sdk.datalayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Reports through the callback whether a bitmap was decoded or why loading failed.
 */
class ImageLoader {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun loadImage(
        url: String,
        callback: (Bitmap?, Throwable?) -> Unit
    ) {
        scope.launch {
            val bitmap = try {
                URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // Failures while opening or reading the connection are reported on the main thread.
                withContext(Dispatchers.Main) {
                    callback.invoke(null, e)
                }
                return@launch
            }
            // On success the callback runs on the main thread. An undecodable stream gives a
            // null bitmap with a null error.
            withContext(Dispatchers.Main) {
                callback.invoke(bitmap, null)
            }
        }
    }
}
