/*
 * Animates a search bar open for codes 0 to 3 and closed for every other code.
 */
package valvovia

import androidx.compose.material3.SearchBarState

class SearchBarToggleLambda(
    private val kind: Int,
    private val state: SearchBarState,
) {
    suspend operator fun invoke() {
        when (kind) {
            0, 1, 2, 3 -> state.animateToExpanded()
            4, 5 -> state.animateToCollapsed()
            else -> state.animateToCollapsed()
        }
    }
}
