/*
 * Key handler for a Material3 search bar. It consumes the Down arrow in one of two ways, depending
 * on whether the bar is expanded. Other keys, and Down in cases neither branch covers, return
 * false so the event keeps propagating.
 */
package valvovia

import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarKeyHandler(
    private val shouldLaunch: Boolean,
    private val searchBarState: SearchBarState,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager
) : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        // When shouldLaunch is false and the bar is collapsed, Down launches SearchBarToggleLambda
        // in the given scope. The key counts as handled at once, before the launched coroutine
        // runs.
        if (!shouldLaunch && !SearchBarKt.`_access$isExpanded`(searchBarState) && keyEvent.key == Key.DirectionDown) {
            scope.launch(block = SearchBarToggleLambda(searchBarState, null, 0))
            return true
        }
        // When the bar is expanded, Down moves focus to the next element below, such as the first
        // result.
        if (SearchBarKt.`_access$isExpanded`(searchBarState) && keyEvent.key == Key.DirectionDown) {
            focusManager.moveFocus(FocusDirection.Down)
            return true
        }
        return false
    }
}
