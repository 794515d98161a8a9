/*
 * Collects the controller's state flow only while the owner's lifecycle is at least minState. Each
 * state goes to a LifecycleStateCollector2 together with the component and a holder created fresh
 * for each invocation.
 */
package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import one.premier.base.common.IState
import one.premier.base.flux.IController
import one.premier.base.flux.android.LifecycleComponent

class LifecycleStateCollector3(
	val component: LifecycleComponent<IState?, IController<IState?>>,
	val owner: LifecycleOwner,
	val minState: Lifecycle.State
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val state = Ref.ObjectRef<IState?>()
		component.controller.state().flowWithLifecycle(owner.lifecycle, minState).collect(
			LifecycleStateCollector2(state, component)
		)
	}
}
