/*
 * Picks the dialog presentation from LocalPlayerDialogType and hands every slot, callback and the
 * shared visibility state to the matching animated container. Visibility starts false, so the
 * container is first composed hidden. A coroutine collecting the lifecycle's shown flow then sets
 * it true, which plays the enter animation.
 */
package ru.renritec.player.ui.utils.dialog.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import kotlinx.coroutines.flow.collectIndexed

import ru.renritec.player.ui.utils.dialog.LocalPlayerDialogType
import ru.renritec.player.ui.utils.dialog.PlayerDialogType
import ru.renritec.player.ui.utils.dialog.internal.PlayerDialogLifecycle

@Composable
fun PlayerDialogContentWrapper(
    modifier: Modifier = Modifier,
    playerDialogLifecycle: PlayerDialogLifecycle,
    onDismissDialog: () -> Unit,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    cancellable: () -> Boolean
) {
    // Remembered above the branch, so all three containers read the same state and a change of
    // dialog type keeps the current visibility.
    val contentVisibilityFlow = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val dialogType = LocalPlayerDialogType.current

    when (dialogType) {
        PlayerDialogType.GENERAL -> {
            GeneralDialogAnimatedContainer(
                modifier = modifier,
                visible = contentVisibilityFlow.value,
                header = header,
                content = content,
                onDismissDialog = onDismissDialog,
                cancellable = cancellable
            )
        }

        PlayerDialogType.BOTTOM_SHEET_PANEL -> {
            BottomSheetPanelAnimatedContainer(
                modifier = modifier,
                visible = contentVisibilityFlow.value,
                header = header,
                content = content,
                onDismissDialog = onDismissDialog,
                cancellable = cancellable
            )
        }

        PlayerDialogType.BOTTOM_SHEET_STANDARD -> {
            BottomSheetAnimatedContainer(
                modifier = modifier,
                visible = contentVisibilityFlow.value,
                header = header,
                content = content,
                onDismissDialog = onDismissDialog,
                cancellable = cancellable
            )
        }
    }

    // Keyed on the lifecycle object, so a new lifecycle cancels the old collection and starts
    // again at index 0, which shows the dialog without clearing focus.
    LaunchedEffect(playerDialogLifecycle) {
        playerDialogLifecycle.shown.collectIndexed { index, _ ->
            contentVisibilityFlow.value = true
            // For example, the first emission (index 0) only shows the dialog, while the second
            // (index 1) shows it again and also clears focus.
            if (index > 0) {
                focusManager.clearFocus()
            }
        }
    }
}
