/*
 * Declares the calls a profile-creation view receives on top of BaseLoaderProfileView; each
 * annotation matches the strategy ProfileCreateView$$State uses, so onProfileCreated is not
 * replayed to late views, while only the newest avatar and restriction lists are.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureProfile.settings.presentation.base.BaseLoaderProfileView
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.account.Restriction
import gpm.tnt_premier.objects.account.profile.Avatar

interface ProfileCreateView: BaseLoaderProfileView {

    @StateStrategyType(SkipStrategy::class)
    fun onProfileCreated(list: List<Profile>?, title: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onAvatarsFetched(avatars: List<Avatar>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun onRestrictionsFetched(restrictions: List<Restriction>)
}
