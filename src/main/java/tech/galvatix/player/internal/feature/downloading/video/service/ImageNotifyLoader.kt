/*
 * Fetches a thumbnail from a URL inside the caller's coroutine scope and decodes it into a Bitmap.
 * It then switches to the main dispatcher and passes the bitmap, the given notificationId and the
 * download to onSuccess, or calls onError.
 */
package tech.galvatix.player.internal.feature.downloading.video.service

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.media3.exoplayer.offline.Download
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData

internal class ImageNotifyLoader {
  fun loadBitmap(
    scope: CoroutineScope,
    thumbString: String,
    download: Download,
    downloadData: DownloadData,
    notificationId: Int,
    onSuccess: (Bitmap, Int, Download) -> Unit,
    onError: () -> Unit,
  ) {
    scope.launch {
      // Any failure is captured here instead of thrown, so it reaches onError: a malformed URL, a
      // connect timeout or a stream error.
      val bitmapResult = runCatching {
        val url = URL(thumbString)
        val connection = url.openConnection()
        connection.connectTimeout = 300
        connection.getInputStream().use { BitmapFactory.decodeStream(it) }
      }
      // Callbacks are delivered on the main dispatcher
      withContext(Dispatchers.Main) {
        // A null result from decodeStream is treated the same as an exception and also goes to
        // onError.
        val bitmap = bitmapResult.getOrNull()
        if (bitmap != null) {
          onSuccess(bitmap, notificationId, download)
        } else {
          onError()
        }
      }
    }
  }

  companion object
}
