/*
 * Turns the account's user profile flow into about-screen user state. A null profile becomes a
 * default AccountUserProfile, and each profile passes through createState. stateIn shares the
 * result eagerly in the given scope.
 */
package one.premier.ui.about.user.info.impl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.feature.account.AccountFeature
import one.premier.feature.account.entity.AccountUserProfile
import one.premier.ui.about.user.info.AboutUserInfoFeature
import one.premier.ui.about.user.info.entity.AboutUserInfoState

class AboutUserInfoFeatureImpl(accountFeature: AccountFeature, coroutineScope: CoroutineScope) : AboutUserInfoFeature {

    /**
     * The initial value comes from the profile flow's current value, so state is filled before the
     * first mapped emission.
     */
    override val state: StateFlow<AboutUserInfoState> = accountFeature
        .userProfileState
        .map { createState(it ?: AccountUserProfile()) }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = createState(profile = accountFeature.userProfileState.value ?: AccountUserProfile()),
        )

    /**
     * profileInfo is set only for a non-blank title: title "Kids" with id 7 gives "Kids, 7"; a
     * blank or null title gives null.
     */
    private fun createState(profile: AccountUserProfile): AboutUserInfoState {
        return AboutUserInfoState(
            userName = profile.subscriberId,
            passMediaId = profile.passMediaId,
            profileInfo = profile
                .profileTitle
                ?.takeIf { it.isNotBlank() }
                ?.let { "$it, ${profile.profileId}" },
        )
    }
}
