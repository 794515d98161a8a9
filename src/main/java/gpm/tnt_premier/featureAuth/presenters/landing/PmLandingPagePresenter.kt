/*
 * Runs the landing page of the auth flow. On first attach it fills the view with texts from the
 * landing-page section of the app config and sets whether the ads agreement is shown. It also
 * turns back and link clicks into calls on the auth-flow router. The config is fetched from
 * ConfigInteractor on first use and kept for the rest of the presenter's life.
 */
package gpm.tnt_premier.featureAuth.presenters.landing

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureAuth.R
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.systemdata.device.DeviceData
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
internal class PmLandingPagePresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    @param:AuthFlowRouter private val router: RouterWrapper,
    private val resourceManager: ResourceManager,
    authInteractor: AuthInteractor,
    private val schedulersProvider: SchedulersProvider,
    errorHandler: ErrorHandler,
    private val deviceData: DeviceData,
) : BasePresenter<PmLandingPageView>() {
    /**
     * Read once on first access, and later reads reuse the same object.
     */
    private val config: AppConfig by lazy { configInteractor.config }
    /**
     * Null when the config has no pmAuthFlow or that has no landingPage, and then no landing texts
     * are set.
     */
    private val lpConfig by lazy {
        config.pmAuthFlow?.landingPage
    }

    fun onClickBack() {
        router.exit()
    }

    /**
     * Opens the url in the browser screen, passing the primary color resource.
     */
    fun onClickLink(url: String) {
        router.navigateToBrowser(
            FeatureScreen.BrowserFeatureScreen(
                url,
                resourceManager.getColor(R.color.color_primary),
            ),
        )
    }

    fun onClickLogIn() {
    }

    fun onAdvertisementCheckedChanged(checked: Boolean) {
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        with(viewState) {
            // Missing text fields become empty strings, so the view always gets a String.
            lpConfig?.let { lp ->
                setPmLogoTitle(lp.logoTitle.orEmpty())
                setAuthDescription(lp.authDescription.orEmpty())
                setLogInActionTitle(lp.loginBtnText.orEmpty())
                setUserAgreement(lp.userAgreement.orEmpty())
                setAdsAgreement(lp.grayAdvertising.orEmpty())
            }

            // These two run even when lpConfig is null, because they read the config itself or a
            // fixed value.
            showAdsAgreement(isShow = config.advertisingCheckBox)
            showLogInProgress(isShow = false)
        }
    }
}
