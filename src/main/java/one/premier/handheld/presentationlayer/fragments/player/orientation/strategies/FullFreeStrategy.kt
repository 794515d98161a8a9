/*
 * Requests free rotation from the context on every recomposition, with no lock and no sensor
 * handling.
 */
package one.premier.handheld.presentationlayer.fragments.player.orientation.strategies

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.requestOrientation

@Composable
fun FullFreeStrategy() {
    LocalContext.current.requestOrientation(PlayerOrientationStrategy.FullFree)
}
