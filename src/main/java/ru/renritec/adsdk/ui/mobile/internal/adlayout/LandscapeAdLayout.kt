/*
 * Lays out the landscape ad overlay in AdLayout's corner slots, leaving both top slots empty and
 * putting the shared control group bottom-left.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroup

@Composable
internal fun LandscapeAdLayout(
    modifier: Modifier = Modifier,
    player: Player,
    adSkipButton: @Composable (Modifier) -> Unit = {}
) {
    // Bottom-right draws LandscapeAdSkipButton, then the caller's adSkipButton, both with the
    // Modifier AdLayout passes that slot.
    AdLayout(
        modifier = modifier,
        player = player,
        topLeftContent = {},
        topRightContent = {},
        bottomLeftContent = {
            BottomLeftViewGroup(
                modifier = it,
                player = player,
            )
        },
        bottomRightContent = {
            LandscapeAdSkipButton(
                modifier = it,
                player = player,
            )
            adSkipButton(it)
        },
    )
}
