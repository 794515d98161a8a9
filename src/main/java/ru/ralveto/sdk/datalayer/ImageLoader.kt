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
            // Opening and reading the connection run here, off the caller's thread; the result or the
            // failure reaches the callback on the main thread. An undecodable stream gives a null
            // bitmap with a null error.
            val (bitmap, error) = try {
                URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) } to null
            } catch (e: Exception) {
                null to e
            }
            withContext(Dispatchers.Main) {
                callback.invoke(bitmap, error)
            }
        }
    }
}
