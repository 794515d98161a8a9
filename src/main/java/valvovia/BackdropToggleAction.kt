/*
 * Toggles a backdrop scaffold: case 0 asks to reveal it and any other case to conceal it,
 * animating on the given scope only if the state accepts the new value.
 */
package valvovia

import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackdropToggleAction(private val state: BackdropScaffoldState, val scope: CoroutineScope, val case: Int) : () -> Boolean {

    override fun invoke(): Boolean {

        // Returns true in both branches, even when the state refuses the change.
        when(case) {
            0 ->  {
                if (state.confirmValueChange(BackdropValue.Revealed)) {
                    scope.launch { state.reveal() }
                }
                return true
            }
            else -> {
                if (state.confirmValueChange(BackdropValue.Concealed)) {
                    scope.launch { state.conceal() }
                }
                return true
            }
        }
    }
}
