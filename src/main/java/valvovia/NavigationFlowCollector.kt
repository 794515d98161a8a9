/*
 * Feeds each emitted state into a NavigationFluxController, with observerType choosing the role.
 * With 0, navigation is locked while a Pending state arrives and unlocked for any other state.
 * Every other observerType forwards the state to collectProfile.
 */
package valvovia

import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import kotlinx.coroutines.flow.FlowCollector
import one.premier.handheld.presentationlayer.models.navigation.NavigationFluxController

internal class NavigationFlowCollector(
    private val flux: NavigationFluxController,
    private val observerType: Int
): FlowCollector<States<*>> {

    public override suspend fun emit(value: States<*>) {
        when (observerType) {
            0 -> {
                val isPending = value is Pending<*>

                if (isPending) {
                    flux.navigationLock(true)
                } else {
                    flux.navigationLock(false)
                }
            }
            else -> flux.collectProfile(value)
        }
    }
}
