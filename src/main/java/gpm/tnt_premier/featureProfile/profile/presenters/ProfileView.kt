/*
 * Declares the calls a presenter makes on the profile screen, each tagged with a Moxy state
 * strategy that decides whether the call is kept in the view state's queue and replayed to a view
 * attached later.
 */
package gpm.tnt_premier.featureProfile.profile.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem
import gpm.tnt_premier.featureProfile.profile.models.DisplayText
import gpm.tnt_premier.objects.account.Profile

interface ProfileView : MvpView {

    /**
     * AddToEndStrategy keeps every call, so each list pushed here is replayed in order when a view
     * attaches.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showProfiles(profiles: List<Profile>, currentProfile: Profile?)
    @StateStrategyType(AddToEndStrategy::class)
    fun setProfileShown(isProfileShown: Boolean)

    @StateStrategyType(AddToEndStrategy::class)
    fun showTitle(title: String)

    /**
     * OneExecutionStateStrategy delivers a toast once, so it is not shown again after the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showToast(message: String)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProfile(profileName: String?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(items: List<SettingsTargetItem>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLogOutVisible(isVisible: Boolean)

    /**
     * No strategy annotation here; the view state's command for this method queues it with
     * AddToEndStrategy.
     */
    fun setNeedUpdateProfile(needUpdate: Boolean)

    /**
     * Show and hide are separate commands, each kept once, so their order in the queue decides
     * whether the loader ends up visible.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showLoader()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideLoader()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun enterByPin(profile: Profile)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideAuthButton()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAuthPrompt(text: DisplayText.Auth)

    fun clearProfileNameAndIcon()

    @StateStrategyType(AddToEndStrategy::class)
    fun showDebugMenuBtn(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(message: String)
    @StateStrategyType(AddToEndStrategy::class)
    fun onCurrentProfileFetched(profile: Profile)
}
