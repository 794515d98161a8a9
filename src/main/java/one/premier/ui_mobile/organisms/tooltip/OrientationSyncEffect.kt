/*
 * Runs onOrientationChanged only when the stored orientation differs from the configuration's,
 * then stores the new value, so a repeat call with the same orientation does nothing.
 */
package one.premier.ui_mobile.organisms.tooltip

import android.content.res.Configuration

import androidx.compose.runtime.MutableIntState

suspend inline fun OrientationSyncEffect(
    orientationState: MutableIntState,
    configuration: Configuration,
    crossinline onOrientationChanged: suspend () -> Unit
) {
    if (orientationState.intValue != configuration.orientation) {
        onOrientationChanged()
        // This is written only after the callback returns, so if the callback throws or is
        // cancelled, the old value stays and the next call runs it again.
        orientationState.intValue = configuration.orientation
    }
}
