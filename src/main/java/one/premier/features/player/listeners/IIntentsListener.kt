/*
 * Extends the cue-point callbacks with the player screen's lifecycle, error, orientation,
 * picture-in-picture and control-visibility events; every member added here is abstract, so
 * implementers must handle each one.
 */
package one.premier.features.player.listeners

import androidx.compose.runtime.Stable
import one.premier.features.player.data.errors.PlayerError

@Stable
interface IIntentsListener : ICuePointIntentsListener {
    fun onStartScreen()
    fun onStopScreen()
    fun onError(error: PlayerError)

    fun onSensorOrientationChanged(landscape: Boolean)
    fun onConfigurationOrientationChanged(landscape: Boolean)
    fun onPictureInPictureModeChanged(isInPictureInPicture: Boolean)
    fun onShowControls(isShow: Boolean)
    fun onPipClick()
}
