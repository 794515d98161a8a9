/*
 * Immutable orientation snapshot; by default the strategy is FullFree and every flag is false.
 */
package one.premier.features.player.data

import androidx.compose.runtime.Stable
import kotlinx.coroutines.Job

@Stable
data class OrientationState(
    val strategy: PlayerOrientationStrategy = PlayerOrientationStrategy.FullFree,
    val configurationLandscape: Boolean = false,
    val sensorLandscape: Boolean = false,
    val isInFullscreen: Boolean = false,
    val orientationChangeJob: Job? = null,
)
