/*
 * Returns the ConstraintSet held in the state at call time, and a null value makes !! throw
 * NullPointerException.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet

class ConstraintSetProvider(
    private val constraintSetState: MutableState<ConstraintSet?>,
    private val kind: Int,
) : Function0<ConstraintSet> {
    override fun invoke(): ConstraintSet {
        when(kind) {
            0 -> return constraintSetState.value!!
            else -> return constraintSetState.value!!
        }
    }
}
