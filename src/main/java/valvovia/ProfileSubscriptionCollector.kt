/*
 * Watches the account profile and the subscription list together and writes the result into a
 * sport-event controller's state. Null profiles and non-success subscription states are dropped,
 * and pairs are deduplicated and debounced by 500 ms. collectLatest cancels handling of an older
 * pair when a newer one arrives. Each pair sets the subscribed flag, and only a new profile
 * updates the profile id and loads the chat.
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
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController

private suspend fun CoroutineScope.collectProfileSubscriptions(controller: SportEventController) {
    // Last handled profile, shared between restarts of the latest collector
    var previousProfile: ProfileConfigEntity? = null

    val profileFlow: StateFlow<ProfileConfigEntity?> = controller.accountManager.profileConfigState()
    val subscriptionsFlow: StateFlow<States<List<Purchase>>> = controller.subscriptionStore
        .observeSubscriptionsStateFlow()
    combine(
        profileFlow.filterIsInstance<ProfileConfigEntity>(),
        subscriptionsFlow
            .filterIsInstance<States.Success<List<Purchase>>>()
            .map { it.result }
            .distinctUntilChanged(),
    ) { profile, subscriptions ->
        profile to subscriptions
    }
        .distinctUntilChanged()
        .debounce(500)
        .collectLatest { (profile, subscriptions) ->
            controller.mutableState.update {
                // An empty successful list counts as not subscribed.
                it.copy(isSubscribed = subscriptions.isNotEmpty())
            }

            // previousProfile lives outside the lambda, so it survives collectLatest restarts. An
            // equal profile re-emitted with new subscriptions therefore only refreshes the flag.
            if (profile != previousProfile) {
                previousProfile = profile
                controller.updateProfileId(profile.gpmProfileId)
                controller.loadChat(profile.gpmProfileId)
            }
        }
}
