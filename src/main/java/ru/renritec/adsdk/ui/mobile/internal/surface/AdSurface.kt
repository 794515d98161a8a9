/*
 * Picks the ad layout from the current screen orientation: landscape gets the landscape layout,
 * and every other orientation gets the portrait one, each with the same modifier, player and
 * button slot.
 */
package ru.renritec.adsdk.ui.mobile.internal.surface

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.adlayout.LandscapeAdLayout
import ru.renritec.adsdk.ui.mobile.internal.adlayout.PortraitAdLayout

@Composable
fun AdSurface(
    modifier: Modifier = Modifier,
    player: Player,
    disableAdsButton: @Composable (Modifier) -> Unit
) {
    // Reading this composition local makes the function recompose on configuration changes, so
    // rotating the device swaps the layout.
    val configuration = LocalConfiguration.current

    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        LandscapeAdLayout(
            modifier = modifier,
            player = player,
            disableAdsButton
        )
    } else {
        PortraitAdLayout(
            modifier = modifier,
            player = player,
            disableAdsButton
        )
    }
}
