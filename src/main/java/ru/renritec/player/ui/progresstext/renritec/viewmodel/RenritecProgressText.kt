/*
 * Shows the progress text from a ProgressTextViewModel. Both state flows are collected, and the
 * content slot is composed only while visibility is true and the state is Progress.
 */
package ru.renritec.player.ui.progresstext.renritec.viewmodel

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

import ru.renritec.player.ui.progresstext.common.viewmodel.ProgressTextViewModel

@Composable
public fun RenritecProgressText(modifier: Modifier = Modifier,
    viewModel: ProgressTextViewModel, content: @Composable ((Modifier,
    String) -> Unit) = { contentModifier: Modifier, time: String -> BasicText(text = time, modifier = contentModifier) }) {
    val visibility = viewModel.progressVisibilityState.collectAsState().value
    val progress = viewModel.progressState.collectAsState().value
    // When the text is hidden, or the state is Unknown, nothing is composed. The caller's modifier
    // reaches only the content slot.
    if (visibility) {
        when (progress) {
            is ProgressTextViewModel.ProgressState.Progress -> content(modifier, progress.displayTime)
            is ProgressTextViewModel.ProgressState.Unknown -> {}
        }
    }
}
