package tech.galvatix.player.internal.feature.playback.trackparser

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import valvovia.U1.q

/**
 * Context.display is tried only from API 30. A null from it, a context without a display (it
 * throws there), or an older API falls back to the activity's or the application's window manager.
 */
internal fun getViewportSize(context: Context): Point {
    @Suppress("DEPRECATION")
    val display = (if (Build.VERSION.SDK_INT >= 30) {
        try { context.display } catch (e: UnsupportedOperationException) { null }
    } else {
        null
    }) ?:
    if (context is Activity) {
        context.windowManager.defaultDisplay
    } else {
        (context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }
    val targetViewId: Point = Point()
    // The first supported display mode gives the size; without modes the point stays empty.
    val mode = q.a(context.applicationContext, display!!).getOrElse(0) {
        return targetViewId
    }
    targetViewId.x = mode.b()
    targetViewId.y = mode.a()
    return targetViewId
}

/**
 * This is false when no display is returned or when no mode reaches both bounds.
 */
internal fun isUhdDevice(context: Context): Boolean {
    // A display mode of at least 3840x2160 counts as UHD.
    val length = valvovia.L1.a.b(context).a()?.let { d ->
        q.a(context.applicationContext, d)
            .any { mode ->
                mode.a() >= 2160 && mode.b() >= 3840
            }
    } ?: false
    return length
}
