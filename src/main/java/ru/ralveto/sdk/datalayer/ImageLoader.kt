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
        try {
            val inputStream = URL(url).openConnection().getInputStream()
            scope.launch {
                val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                // On success the callback runs on the main thread. An undecodable stream gives a
                // null bitmap with a null error.
                withContext(Dispatchers.Main) {
                    callback.invoke(bitmap, null)
                }
            }
        } catch (e: Exception) {
            // Only failures while opening the connection reach here, on the caller's thread.
            callback.invoke(null, e)
        }
    }
}
