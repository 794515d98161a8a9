/*
 * Suspend block that watches a controller's profile config and subscription state together and
 * reacts once their changes settle. Both sources are filtered, the subscription stream is mapped
 * and de-duplicated, and each pair is merged by MultiStepSuspendLambda2. The merged flow drops
 * repeats and waits for 500 ms of quiet before passing the latest value to ProfileChangeLambda.
 * collectLatest cancels a handler that is still running when a newer value arrives, and the call
 * stays suspended while the flows keep emitting.
 */
package valvovia

import gpm.premier.component.presentationlayer.States
import gpm.tnt_premier.objects.account.ProfileConfigEntity
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import one.premier.ui.sport.group.shared.impl.ui.flux.ProfileChangeLambda
import one.premier.ui.sport.group.shared.impl.ui.flux.SportGroupController
import one.premier.ui.sport.group.shared.impl.ui.flux.`SportGroupController$observeProfileAndSubscriptions$1$invokeSuspend$$inlined$filterIsInstance$1`
import one.premier.ui.sport.group.shared.impl.ui.flux.`SportGroupController$observeProfileAndSubscriptions$1$invokeSuspend$$inlined$filterIsInstance$2`
import one.premier.ui.sport.group.shared.impl.ui.flux.`SportGroupController$observeProfileAndSubscriptions$1$invokeSuspend$$inlined$map$1`

class SportProfileCollector(private val controller: SportGroupController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Shared with the collector across emissions
        val objRef = ComposeGroupHelper.createObjectRef(Unit)
        val profileState: StateFlow<ProfileConfigEntity> = controller.profileManager.profileConfigState()
        val profiles = `SportGroupController$observeProfileAndSubscriptions$1$invokeSuspend$$inlined$filterIsInstance$1`(profileState)
        val observeSubscriptionsStateFlow: StateFlow<States<List<Purchase>>> = controller.subscriptionStore.observeSubscriptionsStateFlow()
        val subscriptions = `SportGroupController$observeProfileAndSubscriptions$1$invokeSuspend$$inlined$filterIsInstance$2`(observeSubscriptionsStateFlow)
        // combine first emits once both inputs have a value. Because distinctUntilChanged sits
        // before debounce, an unchanged merged result does not restart the timer. For example, a
        // profile change at 0 ms and a subscription change at 300 ms give one delivery at 800 ms,
        // carrying the value built at 300 ms.
        val debounce = profiles
            .combine(
                `SportGroupController$observeProfileAndSubscriptions$1$invokeSuspend$$inlined$map$1`(subscriptions).distinctUntilChanged(),
                MultiStepSuspendLambda2(5, controller, null)
            )
            .distinctUntilChanged()
            .debounce(500L)
        debounce.collectLatest(ProfileChangeLambda(objRef, controller, null))
    }
}
