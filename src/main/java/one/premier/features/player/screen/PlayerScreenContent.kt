/*
 * Chooses what the player screen shows from the screen state and sets the orientation strategy
 * once. FirstInit shows only the prepare placeholder. NextInit shows the current video's viewer
 * with the next video's prepare placeholder after it. Playing shows only the viewer. The
 * orientation patch goes to the store taken from LocalStore.
 */
package one.premier.features.player.screen

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import one.premier.base.redux.base.LocalStore
import one.premier.base.redux.utils.dispatchTo
import one.premier.features.player.orientation.strategy.OrientationStrategyPatch
import one.premier.features.player.state.screen.PlayerScreenState

@Composable
fun PlayerScreenContent(playerScreenState: PlayerScreenState) {
    // Called before the when and on every branch, so the effect keeps one place in the composition
    // while the screen state changes.
    SetupFreeWithSensorOrientationStrategy()
    when (playerScreenState) {
        is PlayerScreenState.FirstInit -> {
            PrepareVideoContent(prepareVideoState = playerScreenState.prepareVideoState)
        }

        is PlayerScreenState.NextInit -> {
            // The current video stays visible while the next one is being prepared.
            PlayerViewerContent(videoId = playerScreenState.currentVideoId)
            PrepareVideoContent(prepareVideoState = playerScreenState.prepareNextVideoState)
        }

        is PlayerScreenState.Playing -> {
            PlayerViewerContent(videoId = playerScreenState.videoId)
        }
    }
}

@Composable
private fun SetupFreeWithSensorOrientationStrategy() {
    val store = LocalStore.current
    val configuration = LocalConfiguration.current
    // Orientation at first composition only
    val isLandscape = remember { configuration.orientation == Configuration.ORIENTATION_LANDSCAPE }
    // The Unit key means the patch is dispatched once each time this enters composition, and later
    // recompositions don't dispatch it again.
    LaunchedEffect(Unit) {
        OrientationStrategyPatch.FreeWithSensor(isLandscape).dispatchTo(store)
    }
}
