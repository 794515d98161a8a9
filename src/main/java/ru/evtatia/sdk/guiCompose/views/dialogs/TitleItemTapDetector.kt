/*
 * Writes the given title list item into the shared state each time the pointer input sees a tap.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectTitleItemTaps(
    state: MutableState<PopupContent.TitleListItem?>,
    item: PopupContent.TitleListItem
) {
    // detectTapGestures keeps suspending while pointer input is active, so every later tap writes
    // the same item again.
    detectTapGestures(
        onTap = {
            state.value = item
        }
    )
}
