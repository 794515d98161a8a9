/*
 * Shows a dialog over the whole screen with a scale-and-fade animation. Behind the dialog sits a
 * full-size transparent layer that dismisses it on an outside click.
 * GeneralDialogAnimatedContainer owns visibility and dismissal, and GeneralDialogContainer draws
 * the centred header-and-content column inside it. The caller's modifier reaches only that column,
 * while the layer always fills the screen.
 */
package ru.renritec.player.ui.utils.dialog.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.renritec.player.ui.utils.clickableWithoutIndication

/**
 * cancellable is a lambda read at click time, so its answer can change without recomposing, and
 * visible drives both the enter and the exit animation.
 */
@Composable
@NonRestartableComposable
fun GeneralDialogAnimatedContainer(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismissDialog: () -> Unit,
    content: @Composable () -> Unit,
    header: @Composable () -> Unit,
    cancellable: () -> Boolean
) {
    // Scale and fade run together, both when entering and when leaving.
    val transition = scaleIn() + fadeIn()
    val exitTransition = scaleOut() + fadeOut()
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            // A click outside the dialog dismisses it only when it is cancellable
            .clickableWithoutIndication { if (cancellable()) onDismissDialog() },
        enter = transition,
        exit = exitTransition,
    ) {
        GeneralDialogContainer(
            modifier = modifier,
            header = header,
            content = content
        )
    }
}

/**
 * The dialog itself, centred over the layer: the header above the content. Clicks on it are
 * consumed, so only clicks beside it reach the dismissing layer.
 */
@Composable
private fun GeneralDialogContainer(
    modifier: Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The full-size box centres the column whatever size the caller's modifier gives it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = modifier.clickableWithoutIndication()) {
            header()
            content()
        }
    }
}
