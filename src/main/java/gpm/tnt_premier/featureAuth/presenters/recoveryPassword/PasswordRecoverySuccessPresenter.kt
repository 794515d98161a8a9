/*
 * Presents the screen shown after a recovery request. On first attach it shows the injected
 * description and a back-button text that the mapper builds from config and the email held by
 * AuthStateInteractor. The two routers give two ways back: closing only the local container, or
 * leaving the whole auth flow.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.common.di.Description
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.AuthStateInteractor
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureAuth.mappers.PasswordRecoveryMapper
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class PasswordRecoverySuccessPresenter @Inject constructor(
    @AuthFlowRouter private val router: RouterWrapper,
    @LocalRouter private val localRouter: RouterWrapper,
    @Description private val description: String,
    private val stateInteractor: AuthStateInteractor,
    private val configInteractor: ConfigInteractor,
    private val mapper: PasswordRecoveryMapper
) : BasePresenter<PasswordRecoverySuccessView>() {

    /**
     * Exits through the local router only; the auth-flow router is left untouched.
     */
    fun localOnBackPressed() {
        localRouter.exit()
    }

    fun onBackPressed() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setDescription(description)
        // Built on each first attach from the current config and held email, so it reflects the
        // email entered on the recovery screen.
        val back = mapper.mapSuccessBack(
            config = configInteractor.config,
            email = stateInteractor.heldAuthEmail
        )
        viewState.setBackText(back)
    }
}
