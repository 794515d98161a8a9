/*
 * Hands the player's orientation strategy to the composable that applies it, so each strategy
 * variant rotates the screen its own way.
 */
package one.premier.handheld.presentationlayer.fragments.player.orientation

import androidx.compose.runtime.Composable
import one.premier.features.player.orientation.strategy.OrientationStrategy
import one.premier.handheld.presentationlayer.fragments.player.orientation.strategies.FreeWithSensorStrategy
import one.premier.handheld.presentationlayer.fragments.player.orientation.strategies.FullFreeStrategy
import one.premier.handheld.presentationlayer.fragments.player.orientation.strategies.LockedStrategy

@Composable
fun OrientationStrategyUIHandler(orientationStrategy: OrientationStrategy) {
    // FullFree is matched as a single object, while FreeWithSensor and Locked are matched by type
    // and passed on so their landscape flag can be read.
    when (orientationStrategy) {
        is OrientationStrategy.FreeWithSensor -> FreeWithSensorStrategy(orientationStrategy)
        OrientationStrategy.FullFree -> FullFreeStrategy()
        is OrientationStrategy.Locked -> LockedStrategy(orientationStrategy)
    }
}
