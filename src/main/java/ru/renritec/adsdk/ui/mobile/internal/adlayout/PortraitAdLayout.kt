/*
 * Portrait counterpart of the landscape layout: fills AdLayout's corner slots with nothing on top
 * and the shared play, mute and label group bottom-left.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup.BottomLeftViewGroup

@Composable
internal fun PortraitAdLayout(
    modifier: Modifier = Modifier,
    player: Player,
    adSkipButton: @Composable (Modifier) -> Unit = {}
) {
    // Default adSkipButton is empty, so bottom-right then shows only PortraitAdSkipButton; both
    // receive the slot's Modifier.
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
            PortraitAdSkipButton(
                modifier = it,
                player = player,
            )
            adSkipButton(it)
        }
    )
}
