/*
 * Drives the account-binding screen: on first attach it fills the texts from the hvsBindAccount
 * config, resets progress, the bind button and the keyboard, and shows the held auth email. User
 * edits are written back through AuthStateInteractor, and the presenter subscribes to that
 * interactor's held-email stream so emitted values update the field. The ignoreHeldEmailChange
 * flag links the two: each local write sets it, and the subscriber then drops one emission instead
 * of writing it back into the field.
 */
package gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.AuthStateInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class HvsBindAccountsPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    @AuthFlowRouter private val router: RouterWrapper,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    authInteractor: AuthInteractor,
    accessToken: String,
    private val authStateInteractor: AuthStateInteractor
) : BasePresenter<HvsBindAccountsView>() {

    /**
     * Set before every local write of the held email; the subscriber skips exactly one emission
     * while it is true, then clears it.
     */
    private var ignoreHeldEmailChange: Boolean = false
    /**
     * Computed on first access; if pmAuthFlow or hvsBindAccount is null, none of the config texts
     * are set.
     */
    private val hvsBindConfig by lazy { configInteractor.config.pmAuthFlow?.hvsBindAccount }

    fun onAccountInfoChanged(email: String, password: String) {
        ignoreHeldEmailChange = true
        authStateInteractor.putHoldAuthEmailWithDelay(email)
        viewState.setEnabledBindAction(email.isNotBlank() && password.isNotBlank())
    }

    fun onClickBack() = router.exit()

    fun onClickBindAction(email: String, password: String) {
        ignoreHeldEmailChange = true
        authStateInteractor.putHoldAuthEmailWithDelay(email)
    }

    fun onClickClearEmail() {
        viewState.setEnabledBindAction(false)
        viewState.setEmail("")
        ignoreHeldEmailChange = true
        // Clearing goes through the same flagged write, so the resulting emission is skipped
        // rather than refilling the field.
        authStateInteractor.putHoldAuthEmailWithDelay("")
    }

    fun onClickForgotPassword() {
        router.navigateTo(FeatureScreen.PasswordRecoveryRootFeatureScreen)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        with(viewState) {
            // Each missing config text is shown as an empty string.
            hvsBindConfig?.run {
                setTitle(title ?: "")
                setDescription(description ?: "")
                setForgotPasswordAction(forgotPasswordAction ?: "")
                setBindActionTitle(bindAction ?: "")
                setEmailHint(emailHint ?: "")
                setPasswordHint(passwordHint ?: "")
            }

            showProgress(false)
            setEnabledBindAction(false)
            setEmail(authStateInteractor.heldAuthEmail)
            showKeyboar(true)
        }

        val disposable = authStateInteractor.observableAuthHolder.subscribe(
            {
                if (ignoreHeldEmailChange) {
                    ignoreHeldEmailChange = false
                } else {
                    // A null email clears the field.
                    viewState.setEmail(it ?: "")
                }
            }, {
                errorHandler.handle(it)
            })

        disposable.bind()
    }
}
