@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An action that expands or collapses a [BottomSheetState] if the sheet accepts the new value.
 *
 * @property state The [BottomSheetState] to be changed.
 * @property scope A [CoroutineScope] used to launch the animation for the sheet state.
 * @property value 0 expands the sheet, any other value collapses it.
 */
class BottomSheetToggleAction(val state: BottomSheetState, val scope: CoroutineScope, val value: Int) :
    () -> Boolean {

    override fun invoke(): Boolean {
        val newValue = if (value == 0) BottomSheetValue.Expanded else BottomSheetValue.Collapsed
        // confirmValueChange can veto the new value, and then no animation starts. invoke still
        // returns true either way.
        if (state.anchoredDraggableState.confirmValueChange(newValue)) {
            // The flag mirrors value: 0 stays 0, and any other value, for example 5, becomes 1.
            scope.launch(block = SheetStateAnimation(state, null, if (value == 0) 0 else 1))
        }
        return true
    }
}
