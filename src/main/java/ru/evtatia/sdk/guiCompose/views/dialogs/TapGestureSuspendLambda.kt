/*
 * Suspends in detectTapGestures until its pointer-input coroutine is cancelled; every tap writes
 * item into state, overwriting any earlier value.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.TapGestureSuspendLambda(
    state: MutableState<PopupContent.ListItem?>,
    item: PopupContent.ListItem
) {
    detectTapGestures(
        onTap = { state.value = item }
    )
}
