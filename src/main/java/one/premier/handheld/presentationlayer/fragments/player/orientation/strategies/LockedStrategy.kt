/*
 * Locks the screen to landscape when the strategy's landscape flag is set and to portrait
 * otherwise.
 */
package one.premier.handheld.presentationlayer.fragments.player.orientation.strategies

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.orientation.strategy.OrientationStrategy
import one.premier.features.player.requestOrientation

@Composable
fun LockedStrategy(lockedStrategy: OrientationStrategy.Locked) {
    val orientationStrategy = when {
        lockedStrategy.landscape -> PlayerOrientationStrategy.LandscapeLocked
        else -> PlayerOrientationStrategy.PortraitLocked
    }
    // Called directly in composition, so the request repeats on each recomposition instead of once
    // per change.
    LocalContext.current.requestOrientation(orientationStrategy)
}
