/*
 * Makes a title list item toggle the shared selection state when tapped.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Keeps listening for taps until the enclosing pointer input coroutine is cancelled.
 */
internal suspend fun PointerInputScope.TitleListItemTapHandler(
    state: MutableState<PopupContent.TitleListItem?>,
    item: PopupContent.TitleListItem
) {
    detectTapGestures(
        onTap = { _ ->
            // Tapping the selected item again clears the selection
            state.value = if (state.value == item) null else item
        }
    )
}
