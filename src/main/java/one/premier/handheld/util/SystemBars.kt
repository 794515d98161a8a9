package one.premier.handheld.util

import android.app.Activity
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the status bar, and the navigation bar too when hideNavigationBars is true. Hidden bars
 * come back only for a moment on a swipe from the edge.
 */
fun Window.hideSystemBars(hideNavigationBars: Boolean = false) {
    WindowCompat.getInsetsController(this, decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.statusBars())
        if (hideNavigationBars) {
            hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}

/**
 * Hides the status bar of the activity's window; see [Window.hideSystemBars].
 */
fun Activity.hideSystemBars() {
    window.hideSystemBars()
}
