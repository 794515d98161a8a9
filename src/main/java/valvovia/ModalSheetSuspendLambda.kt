// expand and halfExpand are internal to the material library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds a bottom sheet state and a kind code that chooses which sheet transition runs when the
 * block is invoked.
 */
@OptIn(ExperimentalMaterialApi::class)
class ModalSheetSuspendLambda(

    private val  state: ModalBottomSheetState,

    private val  kind: Int

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Kind 2 expands, 3 half-expands, and any other value, such as 0, hides the sheet. The
        // block suspends until that call returns.
        when (kind) {

            2 -> state.expand()

            3 -> state.halfExpand()

            else -> state.hide()

        }

    }

}
