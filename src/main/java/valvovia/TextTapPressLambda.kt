/*
 * Turns a press inside a text gesture scope into a character offset from the current layout and
 * passes it to onTap together with true. Nothing happens while textLayoutState holds no layout.
 */
package valvovia

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

suspend fun PressGestureScope.textTapPress(
    pressPosition: Offset,
    textLayoutState: MutableState<TextLayoutResult?>,
    onTap: (Boolean, Int) -> Unit
) {
    textLayoutState.value?.let { layoutResult ->
        val offset = layoutResult.getOffsetForPosition(pressPosition)
        onTap.invoke(true, offset)
    }
}
