/*
 * Hides the software keyboard when the search bar is heading to the collapsed state; with no
 * keyboard controller it does nothing.
 */
package valvovia

import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope

class SearchBarCollapseLambda(
    @JvmField val state: SearchBarState,
    @JvmField val softwareKeyboardController: SoftwareKeyboardController?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every value of kind, including 0, leads to the same check: the keyboard hides only when
        // the target value is Collapsed, and any other target leaves it untouched.
        when (kind) {
            0 -> {
                if (state.targetValue == SearchBarValue.Collapsed) {
                    softwareKeyboardController?.hide()
                }
            }
            else -> {
                if (state.targetValue == SearchBarValue.Collapsed) {
                    softwareKeyboardController?.hide()
                }
            }
        }
    }
}
