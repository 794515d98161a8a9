/*
 * Wraps the material3 ModalBottomSheet with fixed settings, and adds a helper that hides a sheet
 * and then reports the dismissal.
 */
package ru.evtatia.sdk.guiCompose.theme.bottomSheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun YmModalBottomSheet(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Back presses and outside taps do not dismiss the sheet, and with no drag handle and a
    // transparent container the content draws its own surface.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false,
            shouldDismissOnClickOutside = false
        ),
        content = content
    )
}

/**
 * Launches hide() in scope. When the job completes, whether it finished or was cancelled,
 * onDismiss runs only if the sheet is no longer visible, so an interrupted hide is not reported as
 * a dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SheetState.dismiss(scope: CoroutineScope, onDismiss: () -> Unit) {
    scope.launch { hide() }.invokeOnCompletion {
        if (!isVisible) {
            onDismiss()
        }
    }
}
