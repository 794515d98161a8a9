/*
 * When clearAfterDelay is true, waits 100 ms, then clears focus through focusManager.
 */
package valvovia

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

suspend fun clearFocusDelayed(
    clearAfterDelay: Boolean,
    focusManager: FocusManager
) {
    if (clearAfterDelay) {
        delay(100L)
        focusManager.clearFocus()
    }
}
