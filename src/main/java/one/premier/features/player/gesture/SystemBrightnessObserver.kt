/*
 * Listens for changes to the system screen-brightness setting and passes each new level to the
 * callback as a fraction of 255, on the main looper's handler; changes arrive only between
 * register and unregister.
 */
package one.premier.features.player.gesture

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings

class SystemBrightnessObserver(
    private val context: Context,
    private val onBrightnessChanged: (Float) -> Unit
) : ContentObserver(Handler(context.mainLooper)) {
    override fun onChange(selfChange: Boolean) {
        // A missing setting falls back to 128, giving about 0.5; a stored 255 gives 1.0.
        val brightness = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f
        onBrightnessChanged(brightness)
    }

    fun register() {
        context.contentResolver.registerContentObserver(
            /* uri = */ Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            /* notifyForDescendants = */ false,
            /* observer = */ this
        )
    }

    fun unregister() {
        context.contentResolver.unregisterContentObserver(this)
    }

    companion object
}
