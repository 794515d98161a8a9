/*
 * Reacts to a new profile id paired with a list and chooses between a full swipe refresh and a
 * lighter section refresh. previousItems keeps the last list between calls, so each call must get
 * the same Ref.
 */
package one.premier.ui.sport.group.shared.impl.ui.flux

import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.objects.ProfileConfigId
import kotlin.jvm.internal.Ref

internal suspend fun SportGroupController.profileChangeLambda(
    pair: Pair<ProfileConfigId, List<*>>,
    previousItems: Ref.ObjectRef<List<*>?>,
) {
    val itemChanged = previousItems.element != pair.second
    // True only when the list changes after an earlier non-null list; the first call, where
    // element is null, never counts.
    val isInitialized: Boolean = itemChanged && previousItems.element != null
    previousItems.element = pair.second
    val profileConfigId = pair.first
    // The subscription state is re-requested only when the list has changed
    if (itemChanged) {
        dispatcher.handle(SportGroupAction.UpdateUserSubscription(hasSubscription = subscriptionStore.hasAnyPremierSubscription()))
    }
    // A profile change counts only when a real id was cached, it differs from the new one and the
    // page isn't loading.
    val isProfileChanged = (
        currentValue.cachedProfileConfigId != ProfileConfigId.NotInitialized
            && currentValue.cachedProfileConfigId != profileConfigId
            && currentValue.pageInfoState !is Pending
        ) || isInitialized
    // The cached id is read above before this update replaces it.
    dispatcher.handle(SportGroupAction.UpdateProfileInfo(cachedProfileId = profileConfigId))
    if (isProfileChanged) {
        refresh(isSwipeRefresh = true)
        needScrollUp()
    } else {
        // For the same profile, only the sections are refreshed, honoring the no-cache flag.
        showcasesController.refreshSectionsData(isNoCache = noCachePromoBannerFeatureFlag.isNoCache)
    }
}
