/*
 * Handles each (profile config id, list) pair for the sport event screen. The last list is kept in
 * a shared Ref so that consecutive calls can be compared. When the list differs from the stored
 * one, the current subscription flag is dispatched first. The profile id is then dispatched in
 * every case, followed by either a sections refresh or refresh(true) and needScrollUp().
 */
package valvovia

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import kotlin.Pair
import kotlin.jvm.internal.Ref
import one.premier.feature.sport.impl.presentationlayer.controllers.SportEventController
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventAction
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventState

internal class SportEventProfileUpdate(
    private val previousListRef: Ref.ObjectRef<List<*>?>,
    private val controller: SportEventController
) {
    // Refreshes the whole page when the profile or a previously known list changed, otherwise only the sections.
    suspend fun invoke(pairValue: Pair<ProfileConfigId, List<*>>) {
        val (profileConfigId, list) = pairValue
        val previous = this.previousListRef.element
        var profileChanged = false
        // equals is used, so a new list with the same elements counts as unchanged; on the first
        // call previous is null, so any list counts as changed.
        val listChanged = !list.equals(other = previous)
        val storedList = this.previousListRef.element
        // A list arriving while the Ref is still null updates the subscription but is not a
        // replacement, so on its own it never leads to the full refresh.
        val listReplaced = storedList != null && listChanged
        // The Ref is updated before any dispatch, so the next call compares against this list even
        // if a later step throws.
        this.previousListRef.element = list
        if (listChanged) {
            val subscriptionStore = this.controller.subscriptionStore
            this.controller.dispatcher.handle(SportEventAction.UpdateUserSubscription(subscriptionStore.hasAnyPremierSubscription()))
        }
        val cached = this.controller.currentValue.cachedProfileConfigId
        // A profile change counts only when the cached id is initialised and page info is not
        // pending; for example, while cached is NotInitialized, a new id alone takes the
        // sections-only path.
        if (cached !is ProfileConfigId.NotInitialized && cached != profileConfigId && (this.controller.currentValue as SportEventState).pageInfoState !is Pending) {
            profileChanged = true
        }
        if (!profileChanged && !listReplaced) {
            this.controller.dispatcher.handle(SportEventAction.ProfileId(profileConfigId))
            val eventController = this.controller
            eventController.showcasesController.refreshSectionsData(eventController.noCachePromoBannerFeatureFlag.isNoCache)
            return
        }
        this.controller.dispatcher.handle(SportEventAction.ProfileId(profileConfigId))
        this.controller.refresh(true)
        this.controller.needScrollUp()
    }
}
