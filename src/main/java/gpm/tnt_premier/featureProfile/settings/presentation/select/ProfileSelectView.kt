/*
 * Declares the contract for the profile-selection screen. The two fetched-result methods use
 * AddToEndSingleStrategy, so only the latest list and current profile are restored; the selection
 * and loader methods carry no strategy annotation here.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.select

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseProfileView
import gpm.tnt_premier.objects.account.Profile

interface ProfileSelectView : BaseProfileView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onProfilesFetched(profiles: List<Profile>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onCurrentProfileFetched(currentProfile: Profile)

    fun onProfilesSelected(profiles: Profile)

    fun showLoader()

    fun hideLoader()
}
