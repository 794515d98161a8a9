package one.premier.uikit

import android.content.Context
import android.content.res.Configuration
import android.view.View

/**
 * Screen facts read from the context's resources: layout direction, orientation, display size
 * in pixels and the system bar heights (0 where the system has no such dimension).
 */
object DisplayMetricsUtils {

    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDisplayHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = systemDimension(context, "status_bar_height")

    fun getNavigationBarHeight(context: Context): Int = systemDimension(context, "navigation_bar_height")

    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
