/*
 * Draws the progress text through the caller's content lambda only when the view model marks it
 * visible and its state holds a text. Otherwise it draws nothing, and the default content draws
 * nothing either.
 */
package ru.renritec.player.ui.progresstext.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel

@Composable
public fun ProgressText(
    modifier: Modifier = Modifier,
    viewModel: ProgressTextViewModel,
    content: @Composable (modifier: Modifier, text: String) -> Unit = { _, _ -> }
) {
    val isVisible = viewModel.progressVisibilityState.collectAsState()
    val state = viewModel.progressState.collectAsState()
    if (isVisible.value) {
        when (val progressState = state.value) {
            is ProgressTextViewModel.ProgressState.Progress ->
                content(modifier, progressState.displayTime)

            is ProgressTextViewModel.ProgressState.Unknown -> {}
        }
    }
}
