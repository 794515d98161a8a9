/*
 * Publishes a Boolean flow into produceState. A false value always publishes false, while a true
 * value publishes the current visibleState predicate applied to the transition's current and
 * target states, read again on each emission.
 */
package valvovia

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State

class VisibilityFlowCollector(
    private val scope: ProduceStateScope<Boolean>,
    private val visibility: Transition<EnterExitState>,
    private val visibleState: State<(EnterExitState, EnterExitState) -> Boolean>
) : kotlinx.coroutines.flow.FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        scope.value =
            if (value) {
                visibleState.value
                    .invoke(visibility.currentState, visibility.targetState)
            } else {
                false
            }
    }
}
