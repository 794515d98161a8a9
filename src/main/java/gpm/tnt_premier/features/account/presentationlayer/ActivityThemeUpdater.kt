/*
 * Declares how an activity attaches theme updating, with an optional bitmap callback that does
 * nothing by default.
 */
package gpm.tnt_premier.features.account.presentationlayer

import android.graphics.Bitmap
import androidx.activity.ComponentActivity

const val KEY_APPLY_THEME = "KEY_APPLY_THEME"

interface ActivityThemeUpdater {
    fun initializeThemeUpdater(activity: ComponentActivity)

    fun setOnBitmapReadyCallback(callback: ((Bitmap?) -> Unit)?) {
        // no-op
    }
}
