/*
 * Builds bottom-sheet info dialogs whose sheet state belongs to the caller. Each public entry
 * point makes a dismiss callback that launches sheetState.hide(). It passes that callback to
 * YmInfoDialog as the back-press handler and to YmInfoDialogContent as the step run after the
 * action button. YmInfoDialog hosts the sheet over the caller's content. YmInfoDialogContent draws
 * the title and message, and the button only when showAction is true.
 */
@file:JvmName("YmInfoDialogKt")
@file:OptIn(ExperimentalMaterialApi::class)

package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

@Composable
fun YmInfoDialogPrimary(
    sheetState: ModalBottomSheetState,
    title: String,
    message: String,
    action: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    // hide() is a suspend function, so it needs a scope tied to this composition; the scope
    // survives recompositions and is cancelled when the dialog leaves composition.
    val scope: CoroutineScope = rememberCoroutineScope()

    // Hides the bottom sheet
    fun onDismiss() {
        scope.launch { sheetState.hide() }
    }
    // Keyed on scope and sheetState, this keeps the same lambda instance for BackHandler across
    // recompositions until either key changes.
    val onClose: () -> Unit = remember(scope, sheetState) { { onDismiss() } }
    YmInfoDialog(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onClose,
        sheetContent = {
            YmInfoDialogContent(true, title, message, action, onActionClick) { onDismiss() }
        },
        content = content
    )
}

@Composable
fun YmInfoDialogSecondary(
    sheetState: ModalBottomSheetState,
    title: String,
    message: String,
    action: String,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    val scope: CoroutineScope = rememberCoroutineScope()

    // Hides the bottom sheet
    fun onDismiss() = scope.launch { sheetState.hide() }

    val onClose: () -> Unit = remember(scope, sheetState) { { onDismiss() } }
    YmInfoDialog(
        sheetState = sheetState,
        modifier = modifier,
        onDismiss = onClose,
        sheetContent = {
            YmInfoDialogContent(true, title, message, action, onActionClick) { onDismiss() }
        },
        content = content
    )
}

@Composable
fun YmInfoDialog(
    sheetState: ModalBottomSheetState,
    modifier: Modifier,
    onDismiss: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    // Enabled only while the sheet is visible, so with the sheet hidden, back presses reach
    // whatever else handles them on the screen.
    BackHandler(
        enabled = sheetState.isVisible,
        onBack = onDismiss
    )
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier.testTag("YmInfoDialog.root"),
        sheetState = sheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        content = content
    )
}

@Composable
fun YmInfoDialogContent(
    showAction: Boolean,
    title: String,
    message: String,
    action: String,
    onButtonClick: () -> Unit,
    onClose: () -> Unit
) {
    RippleTheme(RippleType.Colored) {
        Column {
            Text(
                modifier = Modifier.testTag(YmInfoDialogTestTags.INFO_DIALOG_TITLE),
                text = title
            )
            Text(
                modifier = Modifier.testTag(YmInfoDialogTestTags.INFO_DIALOG_MESSAGE),
                text = message
            )
            if (showAction) {
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(YmInfoDialogTestTags.INFO_DIALOG_ACTION_CLOSE),
                    onClick = {
                        onButtonClick()
                        onClose()
                    }
                ) {
                    Text(text = action)
                }
            }
        }
    }
}
