/*
 * Ends device-orientation observation when the Compose effect that returned this object leaves the
 * composition, by switching the orientation handler off.
 */
package one.premier.handheld.presentationlayer.fragments.player.orientation

import androidx.compose.runtime.DisposableEffectResult

import one.premier.handheld.presentationlayer.fragments.OrientationHandler

internal class ObserveDeviceOrientationDisposable(
    private val handler: OrientationHandler,
) : DisposableEffectResult {
    override fun dispose() {
        handler.setEnabled(false)
    }
}
