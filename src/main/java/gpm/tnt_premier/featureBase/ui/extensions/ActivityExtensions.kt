/*
 * Switches the activity window between showing the system bars and a sticky immersive full-screen
 * mode in which the status and navigation bars are hidden.
 */
package gpm.tnt_premier.featureBase.ui.extensions

import android.app.Activity
import android.view.View

/**
 * Расширенные функции для [Activity]
 */
fun Activity.setSystemUiVisible(visible: Boolean) {
    val currentVisibility = when (visible) {
        // With only the immersive flag, the fullscreen and hide-navigation flags are cleared, so
        // both bars become visible again.
        true -> View.SYSTEM_UI_FLAG_IMMERSIVE
        false -> View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    window.decorView.setSystemUiVisibility(currentVisibility)
}
