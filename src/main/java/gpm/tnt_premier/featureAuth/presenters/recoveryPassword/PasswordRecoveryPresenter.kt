/*
 * Drives the password-recovery email screen. It checks the typed email and either shows an error
 * or asks the view to start reCaptcha. It opens the reCaptcha privacy and terms pages in a browser
 * screen and leaves through the auth-flow router. On first attach it fills the description from
 * config, mapped once through the lazy params, and prefills the email held by AuthStateInteractor.
 * All output goes through viewState, so commands sent while no view is attached are kept or
 * replayed according to each method's strategy.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.entity.AuthValidator
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.AuthStateInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureAuth.R
import gpm.tnt_premier.featureAuth.mappers.PasswordRecoveryMapper
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class PasswordRecoveryPresenter @Inject constructor(
    @AuthFlowRouter private val router: RouterWrapper,
    private val authValidator: AuthValidator,
    authInteractor: AuthInteractor,
    private val resourceManager: ResourceManager,
    @LocalRouter localRouter: RouterWrapper,
    private val configInteractor: ConfigInteractor,
    errorHandler: ErrorHandler,
    private val stateInteractor: AuthStateInteractor,
    private val mapper: PasswordRecoveryMapper
) : BasePresenter<PasswordRecoveryView>() {

    /**
     * Both lazies read and map config on first use, which is onFirstViewAttach; later changes to
     * configInteractor.config are not picked up by this presenter.
     */
    private val config by lazy { configInteractor.config }
    private val params by lazy { mapper.mapParams(config) }

    fun onEmailChanged(email: String) {
        // Any edit clears an error shown earlier by sending null, so a stale message does not stay
        // while the user types.
        viewState.showError(null)
    }

    fun onClickBack(email: String) {
        router.exit()
    }

    fun onClickClose(email: String) {
        router.exit()
    }

    fun onClickNext(email: String) {
        // Only a valid email starts reCaptcha; for an invalid one, isValidEmail has already posted
        // the error, so nothing more happens here.
        if (isValidEmail(email)) {
            viewState.showReCaptcha(resourceManager.getString(R.string.re_captcha_app_id))
        }
    }

    fun reCaptchaFail(exception: Exception) {
    }

    fun reCaptchaSuccess(email: String, token: String) {
    }

    fun onClickReCaptchaPrivacy(url: String) {
        // The privacy and terms links open the same way, in a browser screen tinted with the
        // primary color.
        router.navigateToBrowser(
            FeatureScreen.BrowserFeatureScreen(
                url = url,
                toolbarColor = resourceManager.getColor(R.color.color_primary),
            )
        )
    }

    fun onClickReCaptchaTerms(url: String) {
        router.navigateToBrowser(
            FeatureScreen.BrowserFeatureScreen(
                url = url,
                toolbarColor = resourceManager.getColor(R.color.color_primary),
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setDescription(params.description)
        viewState.showEmail(stateInteractor.heldAuthEmail)
    }


    /**
     * Has a side effect: on failure it posts the email error to the view before returning false;
     * on success it returns true and leaves any current error as it is.
     */
    private fun isValidEmail(email: String): Boolean =
        if (!authValidator.isEmailCorrect(email)) {
            viewState.showError(resourceManager.getString(R.string.error_email))
            false
        } else true
}
