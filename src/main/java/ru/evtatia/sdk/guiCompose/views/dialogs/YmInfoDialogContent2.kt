/*
 * Renders YmInfoDialogContent inside a modal bottom sheet, with `variant` choosing whether it is
 * shown as web content. The primary action forwards to the supplied callback, and dismissal
 * launches a hide of the sheet in the given coroutine scope.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class YmInfoDialogContent2 (
    private val title: String,
    private val message: String,
    private val buttonText: String,
    private val onPrimaryAction: () -> Unit,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val variant: Int
) {
    /**
     * Both branches build the same two callbacks and differ only in the isWeb flag.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A variant of 0 gives isWeb = true; any other value, such as 1 or -1, gives isWeb =
        // false.
        if (variant == 0) {

            // Keying remember on onPrimaryAction keeps one lambda instance across recompositions
            // until the callback itself changes.
            val primaryAction: () -> Unit = remember(onPrimaryAction) { { onPrimaryAction() } }
            // Hides the bottom sheet
            val dismissAction: () -> Unit = remember(scope, sheetState) { { scope.launch { sheetState.hide() } } }
            // onDismiss returns at once, because the hide runs in a launched coroutine.
            YmInfoDialogContent(
                isWeb = true,
                title = title,
                message = message,
                buttonText = buttonText,
                onPrimaryAction = primaryAction,
                onDismiss = dismissAction
            )
        } else {
            // Keyed the same way as in the web branch.
            val primaryAction: () -> Unit = remember(onPrimaryAction) { { onPrimaryAction() } }
            // Hides the bottom sheet
            val dismissAction: () -> Unit = remember(scope, sheetState) { { scope.launch { sheetState.hide() } } }
            YmInfoDialogContent(
                isWeb = false,
                title = title,
                message = message,
                buttonText = buttonText,
                onPrimaryAction = primaryAction,
                onDismiss = dismissAction
            )
        }
    }
}
