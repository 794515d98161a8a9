/*
 * Launches search bar work on scope as a no-argument callback, passing SearchBarApiSignatureData a
 * mode number that kind selects.
 */
package valvovia

import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchBarActions(private val scope: CoroutineScope, private val searchBarState: SearchBarState, private val kind: Int) : Function0<Unit> {
    /**
     * This two-argument form fixes kind to 0.
     */
    constructor(searchBarState: SearchBarState, scope: CoroutineScope) : this(scope, searchBarState, 0)

    public override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 launches only while the bar is not expanded, so calls on an expanded bar
                // do nothing; every other kind launches unconditionally.
                if (!SearchBarKt.isExpanded(searchBarState)) {
                    scope.launch(block = SearchBarApiSignatureData(searchBarState, null, 2))
                }
            }
            1 -> {
                scope.launch(block = SearchBarApiSignatureData(searchBarState, null, 4))
            }
            2 -> {
                scope.launch(block = SearchBarApiSignatureData(searchBarState, null, 6))
            }
            else -> {
                scope.launch(block = SearchBarApiSignatureData(searchBarState, null, 5))
            }
        }
    }
}
