/*
 * Drives the account-binding prompt. On first attach it fills the title, description and both
 * button captions from the remote config, then hides progress. Back exits through the auth-flow
 * router. The positive action opens the binding screen and passes along the injected access token.
 */
package gpm.tnt_premier.featureAuth.presenters.pmBindAccounts

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.common.di.AuthFlowRouter
import gpm.tnt_premier.common.di.LocalRouter
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class PmBindAccountsPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    @AuthFlowRouter private val router: RouterWrapper,
    private val accessToken: String,
    @LocalRouter localRouter: RouterWrapper,
) : BasePresenter<PmBindAccountsView>() {

    /**
     * Computed once on first access and cached, so later config updates are not seen. It is null
     * when either `pmAuthFlow` or `pmBindAccount` is absent.
     */
    private val pmBindConfig by lazy { configInteractor.config.pmAuthFlow?.pmBindAccount }
    private val bindByAccessTokenConfig by lazy { pmBindConfig?.bindByAccessTokenDialog }

    fun onClickBack() {
        router.exit()
    }

    fun onClickPositiveAction() {
        // The injected token is handed to the next screen unchanged.
        router.navigateTo(FeatureScreen.HvsBingAccountsFeatureScreen(accessToken))
    }

    fun onClickNegativeAction() {

    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no bind config, no text is sent and the view keeps its defaults. Any single null
        // field becomes an empty string instead.
        pmBindConfig?.let {
            viewState.setTitle(it.title.orEmpty())
            viewState.setDescription(it.description.orEmpty())
            viewState.setPositiveActionTitle(it.positiveAction.orEmpty())
            viewState.setNegativeActionTitle(it.negativeAction.orEmpty())
        }

        // Runs whether or not the config was present, so progress is hidden in both cases.
        viewState.showProgress(false)
    }
}
