/*
 * Handles the promo screen's actions. An authorized user is sent to the subscription screen.
 * Anyone else only gets interactor flags set so the banner flow can react to a later sign-in. The
 * router chain is finished in both cases.
 */
package gpm.tnt_premier.featureNewYearPromo.presenters

import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureNewYearPromo.R
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class NewYearPromoPresenter @Inject constructor(
    @LocalRouter private val router: RouterWrapper,
    private val newYearPromoInteractor: NewYearPromoInteractor,
    private val resourceManager: ResourceManager,
) : BasePresenter<NewYearPromoView>() {

    fun goToSubscription() {

        if (newYearPromoInteractor.checkIsAuthorized())
            router.navigateTo(FeatureScreen.SingleSubscriptionScreen(null))
        else {
            // No navigation happens for an unauthorized user here; the two flags are the only
            // effect before the chain closes.
            newYearPromoInteractor.setBannerFlowActive(true)
            newYearPromoInteractor.setShouldReactToAuthEvents(true)
        }
        router.finishChain()
    }

    fun onBackPressed() {
        router.exit()
    }

    fun onClickLink() {
        // Opens the promo page in the browser screen, with the primary color resolved through
        // `ResourceManager`.
        router.navigateToBrowser(
            FeatureScreen.BrowserFeatureScreen(
                "https://tv-service.example/ng2021",
                resourceManager.getColor(R.color.color_primary)
            )
        )
    }

}
