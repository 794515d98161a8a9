/*
 * Runs one bottom-sheet command chosen by kind, launching the sheet's suspend call in scope so
 * that invoke returns at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Bottom sheet action launched in [scope]; [kind] selects which one runs.
@OptIn(ExperimentalMaterial3Api::class)
class SheetStateAction(
    val sheetState: SheetState,
    val scope: CoroutineScope,
    val kind: Int
) : () -> Any {

    /**
     * Same as the primary constructor, with the first two arguments in reverse order.
     */
    constructor(scope: CoroutineScope, sheetState: SheetState, kind: Int) : this(sheetState, scope, kind)

    override fun invoke(): Any {
        // Kind 0 toggles, 1 hides, 2 expands and 3 shows; any other value partially expands only
        // when the anchored-drag state confirms PartiallyExpanded.
        when (kind) {
            0 -> {
                // Moves the sheet on according to its current value
                when (sheetState.currentValue) {
                    SheetValue.Expanded -> {
                        scope.launch { sheetState.hide() }
                    }
                    SheetValue.Hidden -> {
                        scope.launch { sheetState.show() }
                    }
                    SheetValue.PartiallyExpanded -> {
                        scope.launch { sheetState.hide() }
                    }
                }
                // The toggle returns Unit, while every other kind returns true, even when the
                // partial expand was refused.
                return Unit
            }
            1 -> scope.launch { sheetState.hide() }
            2 -> scope.launch { sheetState.expand() }
            3 -> scope.launch { sheetState.show() }
            else -> {
                if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    scope.launch { sheetState.partialExpand() }
                }
            }
        }
        return true
    }
}
