/*
 * Declares the callbacks the edit-profile presenter sends to its screen, on top of those inherited
 * from BaseLoaderProfileView. Every method here uses AddToEndSingleStrategy, so the view state
 * keeps only the latest call of each kind and replays it to a view that attaches later. Results of
 * fetches and edits reach the screen only through these methods.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.domain.entity.profile.viewLayer.Restriction
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseLoaderProfileView
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.profile.Avatar

interface ProfileEditView : BaseLoaderProfileView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onAvatarsFetched(avatars: List<Avatar>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onCurrentProfileFetched(currentProfile: Profile)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onProfilesFetched(profiles: List<Profile>)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onProfileEdited()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onRestrictionsFetched(restrictions: List<Restriction>)
}
