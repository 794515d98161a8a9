/*
 * Downloads an image from a URL and decodes it into a Bitmap, blocking the calling thread.
 */
package ru.ralveto.sdk.businesslayer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL

class ImageRequest(
    private val url: String,
) : AbstractRequest<Bitmap>() {
    @Throws(IOException::class)
    override fun execute(): Bitmap {
        val connection = URL(url).openConnection()
        val inputStream = connection.getInputStream()
        // use closes the stream after decoding, even when decoding throws.
        return inputStream.use { BitmapFactory.decodeStream(it) }
    }
}
