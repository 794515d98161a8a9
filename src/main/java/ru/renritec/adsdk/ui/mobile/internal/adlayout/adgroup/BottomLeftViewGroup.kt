/*
 * Builds the bottom-left ad controls as one row: play/pause, mute, and a small label holding
 * position and progress text. The live variant wires each button to a view model made by
 * viewModel() with a factory built around the given Player, so their state comes from that Player.
 * The preview variant draws the stateless internal versions from plain values instead, so the row
 * can be shown without a Player. Both share the same Row spacing and alignment.
 */
package ru.renritec.adsdk.ui.mobile.internal.adlayout.adgroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.Player
import ru.renritec.adsdk.ui.mobile.internal.uikit.SmallLabel
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.composable.AdMuteButton
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.composable.AdMuteButtonInternal
import ru.renritec.adsdk.ui.mobile.internal.view.admutebutton.viewmodel.AdMuteButtonViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.composable.AdPlayPauseButton
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.composable.AdPlayPauseButtonInternal
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel.AdPlayPauseViewModel

@Composable
internal fun BottomLeftViewGroup(
    modifier: Modifier = Modifier,
    player: Player,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // viewModel() reuses an existing instance of the same type from the current
        // ViewModelStoreOwner, so the factory and its Player are only used when that instance is
        // first created.
        AdPlayPauseButton(
            viewModel = viewModel(
                factory = AdPlayPauseViewModel.Factory(player)
            )
        )
        AdMuteButton(
            viewModel = viewModel(
                factory = AdMuteButtonViewModel.Factory(player)
            )
        )
        SmallLabel(labelContent = {
            AdPositionTextView(player = player)
            AdProgressTextView(player = player)
        })
    }
}

@Composable
internal fun BottomLeftViewGroupForPreview(
    modifier: Modifier = Modifier,
    muteButtonState: AdMuteButtonViewModel.VolumeState,
    adPositionTextViewText: String,
    adProgressTextViewText: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Play/pause is fixed to Paused here; only the mute state and the two label texts come
        // from parameters.
        AdPlayPauseButtonInternal(
            playingState = AdPlayPauseViewModel.PlayingState.Paused
        )
        AdMuteButtonInternal(state = muteButtonState)
        SmallLabel(
            labelContent = {
                BasicText(text = adPositionTextViewText)
                BasicText(text = adProgressTextViewText)
            }
        )
    }
}
