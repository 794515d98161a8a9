/*
 * Lays out the previous, play/pause and next controls in one horizontal row. Each button gets its
 * own view model, and each is built from the `player` lambda only inside its factory. The caller's
 * interaction sources from `playbackControlsParams` go to the matching buttons, so presses can be
 * observed outside this function.
 */
package one.premier.features.player.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import one.premier.features.player.controls.models.PremierNextViewModel
import one.premier.features.player.controls.models.PremierPrevViewModel
import one.premier.features.player.model.AnalyticsPlayPauseViewModel
import one.premier.ui_core.localcomposition.LocalDeviceScreenConfiguration

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.next.renritec.RenritecNextButton
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseButton
import ru.renritec.player.ui.prev.renritec.RenritecPrevButton

@Composable
fun PlaybackControls(
    player: () -> MediaSessionPlayer,
    modifier: Modifier = Modifier,
    playbackControlsParams: PlaybackControlsParams
) {
    // 56.dp on tablets and 48.dp otherwise; only the play/pause button is passed this size.
    val iconSize = if (LocalDeviceScreenConfiguration.current.isTablet) 56.dp else 48.dp
    // The spacing is fixed, so the three buttons always have two 66.dp gaps, whatever the device.
    val item_spacing = 66.dp

    // The Row aligns to the top, but every child overrides this with CenterVertically. A 56.dp
    // play/pause button and smaller side buttons therefore share one centre line.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(item_spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // The view model is scoped to the current owner and keyed by class, so this factory runs
        // once per owner.
        RenritecPrevButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("TRACK_SWITCH_BUTTON_PREV_TAG"),
            viewModel = viewModel { PremierPrevViewModel(player()) },
            interactionSource = playbackControlsParams.prevButtonInteractionSource
        )

        // Hoisted so the click handler and the button share one instance. The viewModel factory
        // runs only when no instance of this class exists in the current owner, so the player
        // read then is kept across recompositions. Prev, play/pause and next use
        // distinct classes, so they never share an instance.
        val playPauseViewModel = viewModel { AnalyticsPlayPauseViewModel(player()) }
        // The ripple is unbounded, with a fixed radius of 44.dp / 2 = 22.dp. It does not change
        // between the 48.dp and 56.dp icon sizes.
        RenritecPlayPauseButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable(
                    interactionSource = playbackControlsParams.playButtonInteractionSource,
                    indication = ripple(bounded = false, radius = 44.dp / 2),
                    onClick = playPauseViewModel::onClick
                )
                .testTag("TRACK_PLAY_PAUSE_BUTTON_TAG"),
            size = iconSize,
            viewModel = playPauseViewModel
        )

        // The next button mirrors the previous button, with its own test tag and its own
        // interaction source.
        RenritecNextButton(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("TRACK_SWITCH_BUTTON_NEXT_TAG"),
            viewModel = viewModel { PremierNextViewModel(player()) },
            interactionSource = playbackControlsParams.nextButtonInteractionSource
        )
    }
}
