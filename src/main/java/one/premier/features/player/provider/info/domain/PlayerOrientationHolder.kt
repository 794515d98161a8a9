/*
 * Stores the player's last known orientation, starting as Unknown, set by save or by
 * onInitialConfiguration from Android Configuration constants; readers poll currentOrientation or
 * collect the changes flow.
 */
package one.premier.features.player.provider.info.domain

import android.content.res.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop

class PlayerOrientationHolder {

    private val orientationMutableFlow = MutableStateFlow<Orientation>(Orientation.Unknown)

    val currentOrientation get() = orientationMutableFlow.value

    /**
     * drop(1) runs per collector, so each new collector skips the orientation stored when it
     * subscribes and sees only later changes; saving an equal value emits nothing.
     */
    private val orientationChangesFlow = orientationMutableFlow.asStateFlow().drop(count = 1)

    fun save(orientation: Orientation) {
        orientationMutableFlow.value = orientation
    }

    /**
     * Saves the orientation of the first configuration, given as a Configuration.ORIENTATION_*
     * value.
     */
    fun onInitialConfiguration(orientation: Int) {
        // Values other than landscape and portrait, such as undefined, are saved as Unknown.
        save(
            when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> Orientation.Horizontal
                Configuration.ORIENTATION_PORTRAIT -> Orientation.Vertical
                else -> Orientation.Unknown
            }
        )
    }

    fun getOrientationChangesStateFlow(): Flow<Orientation> = orientationChangesFlow

    sealed class Orientation {

        /**
         * Unknown orientation.
         */
        data object Unknown : Orientation()

        /**
         * Vertical orientation.
         */
        data object Vertical : Orientation()

        /**
         * Horizontal orientation.
         */
        data object Horizontal : Orientation()
    }
}
