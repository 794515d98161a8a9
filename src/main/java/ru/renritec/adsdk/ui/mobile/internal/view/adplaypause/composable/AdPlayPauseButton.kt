/*
 * Shows a play/pause icon button for an ad, taking its state from AdPlayPauseViewModel's flow and
 * sending clicks back to it. The stateful wrapper only collects state and passes it on, while the
 * internal function draws from a plain state and callback, so it can be used without a view model.
 */
package ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import ru.renritec.adsdk.ui.mobile.R
import ru.renritec.adsdk.ui.mobile.internal.uikit.IconButton
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel.AdPlayPauseViewModel
import ru.renritec.adsdk.ui.mobile.internal.view.adplaypause.viewmodel.AdPlayPauseViewModel.PlayingState

@Composable
internal fun AdPlayPauseButton(
    modifier: Modifier = Modifier,
    viewModel: AdPlayPauseViewModel
) {
    // collectAsState recomposes this function each time the flow emits a new state.
    val state = viewModel.getButtonState().collectAsState().value
    AdPlayPauseButtonInternal(
        modifier = modifier,
        state = state,
        onClick = viewModel::onClick
    )
}

@Composable
internal fun AdPlayPauseButtonInternal(
    modifier: Modifier = Modifier,
    state: PlayingState,
    onClick: () -> Unit = {}
) {
    // The icon shows the action a click will take: pause while playing, play while paused.
    val iconRes = when (state) {
        is PlayingState.Playing -> pauseIconRes
        is PlayingState.Paused -> playIconRes
    }
    IconButton(
        modifier = modifier,
        appiumButtonTag = "ad_play_pause_button",
        iconRes = iconRes,
        onClick = onClick
    )
}

/**
 * Drawable resource IDs for the two icons.
 */
private val pauseIconRes = R.drawable.adsdk_ic_pause_24dp

private val playIconRes = R.drawable.adsdk_ic_play_24dp
