package one.premier.features.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder

@Composable
internal fun HandleInitialConfigurationEvent(
    playerOrientationHolder: () -> PlayerOrientationHolder
) {
    val orientation = LocalConfiguration.current.orientation
    // Keyed on Unit: runs once with the orientation seen at first composition
    LaunchedMainEffect(key1 = Unit) {
        // The holder is fetched through the lambda when the effect runs, not during composition.
        playerOrientationHolder().onInitialConfiguration(orientation)
    }
}
