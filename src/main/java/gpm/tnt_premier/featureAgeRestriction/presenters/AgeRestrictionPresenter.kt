/*
 * Turns the age restriction screen's button presses into calls on the locally scoped RouterWrapper
 * that is injected through the constructor.
 */
package gpm.tnt_premier.featureAgeRestriction.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper

import javax.inject.Inject

@InjectViewState
class AgeRestrictionPresenter @Inject constructor(@LocalRouter private val router: RouterWrapper) : BasePresenter<AgeRestrictionView>() {

    fun onClickBack() {
        router.exit()
    }

    fun onClickChange() {
        // The profile selection screen is requested first, and only then is the chain finished by
        // the router.
        router.navigateTo(FeatureScreen.ProfileSelectFeatureActivityScreen(1, null))
        router.finishChain()
    }
}
