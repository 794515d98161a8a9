/*
 * Reports the pixel width and height of an activity's default display. It takes the size from
 * display metrics first, then tries to replace it with the real display size through reflection.
 */
package ru.welsavia.channelone.tv1player.util

import android.app.Activity
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display

object ScreenResolutionUtils {
    fun detectScreenResolution(
        activity: Activity?,
    ): ScreenResolution {
        // A missing activity or window manager yields 0 x 0 instead of an exception.
        if (activity == null) return ScreenResolution(0, 0)
        val display = (activity.windowManager ?: return ScreenResolution(0, 0)).defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)

        var width = displayMetrics.widthPixels
        var height = displayMetrics.heightPixels

        try {
            val realSize = Point()
            // The metrics size can leave out system bar areas, while the real size includes them;
            // on any failure the metrics values stay and a warning is logged.
            Display::class.java.getMethod("getRealSize", Point::class.java)
                .invoke(display, realSize)
            width = realSize.x
            height = realSize.y
        } catch (ignored: Exception) {
            Loggi.w("SCREEN_RESOLUTION", "Get screen resolution error. Because ${ignored.cause}")
        }

        return ScreenResolution(width, height)
    }

    data class ScreenResolution(
        val widthPixels: Int,
        val heightPixels: Int,
    )
}
