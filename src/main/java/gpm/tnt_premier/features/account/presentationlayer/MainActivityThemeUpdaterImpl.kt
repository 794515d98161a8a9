/*
 * Captures a snapshot of the window's decor view before the activity is recreated, passes it to
 * the registered callback, then runs the base recreate. On API 26 and above the pixels are copied
 * from the window with PixelCopy, and the result is delivered asynchronously on the main looper.
 * On older versions the view is drawn into a bitmap synchronously.
 */
package gpm.tnt_premier.features.account.presentationlayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.activity.ComponentActivity

class MainActivityThemeUpdaterImpl : ActivityThemeUpdaterImpl() {

    /**
     * Set through setOnBitmapReadyCallback; when null, the snapshot is discarded and only the
     * recreate happens.
     */
    private var bitmapReadyCallback: ((Bitmap?) -> Unit)? = null

    override fun onThemeChangeRequested(activity: ComponentActivity) {
        val content = activity.window.decorView

        val window = activity.window
        val callback: (Bitmap?) -> Unit = { bitmap: Bitmap? ->
            onBitmapCaptured(
                activity = activity,
                bitmap = bitmap,
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
            val windowLocation = intArrayOf(0, 0)
            content.getLocationInWindow(windowLocation)
            try {
                val x = windowLocation[0]
                val y = windowLocation[1]
                // The region is the decor view's bounds in window coordinates; for example, a
                // 1080×1920 view at (0, 0) gives Rect(0, 0, 1080, 1920).
                val region = Rect(x, y, x + content.width, y + content.height)
                val listener = PixelCopy.OnPixelCopyFinishedListener { result ->
                    callback(if (result == PixelCopy.SUCCESS) bitmap else null)
                }
                PixelCopy.request(window, region, bitmap, listener, Handler(Looper.getMainLooper()))
            } catch (e: Throwable) {
                // If starting the copy throws, the callback still runs with null, so the recreate
                // still happens.
                callback(null)
            }
        } else {
            // RGB_565 has no alpha channel and uses half the memory per pixel of ARGB_8888.
            val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            content.draw(canvas)
            canvas.setBitmap(null)
            callback(bitmap)
        }
    }

    private fun onBitmapCaptured(
        activity: ComponentActivity,
        bitmap: Bitmap?,
    ) {
        // The callback gets the bitmap, or null, before super recreates the activity.
        bitmapReadyCallback?.invoke(bitmap)

        super.onThemeChangeRequested(activity)
    }

    override fun setOnBitmapReadyCallback(callback: ((Bitmap?) -> Unit)?) {
        bitmapReadyCallback = callback
    }
}
