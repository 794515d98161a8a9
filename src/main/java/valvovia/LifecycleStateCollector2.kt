/*
 * Forwards flow emissions to a LifecycleComponent only when the state differs from the last one
 * kept in stateRef, so repeated equal states are dropped.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import one.premier.base.common.IState
import one.premier.base.flux.IController
import one.premier.base.flux.android.LifecycleComponent

class LifecycleStateCollector2 (
    private val stateRef : Ref.ObjectRef<IState?>,
    private val lifecycle: LifecycleComponent<IState?, IController<IState?>>
) : FlowCollector<IState?> {
    override suspend fun emit(state: IState?) {
        if (state != (stateRef.element)) {
            stateRef.element = state
            // handle gets the old currentState before it is replaced.
            lifecycle.handle(lifecycle.currentState, state)
            lifecycle.currentState = state
        }
    }
}
