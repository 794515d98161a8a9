/*
 * Moxy presenter driving a CancelSubsView. On the first view attach it clears any message action
 * and error, and the view state keeps these commands for views that attach later. ResourceManager
 * calls are delegated to the injected instance.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.navigation.models.playback.PlaybackPrepareParams
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@InjectViewState
class CancelSubsPresenter @Inject constructor(
    private val configInteractor: ConfigInteractor,
    initialPrepareParams: PlaybackPrepareParams,
    resourceManager: ResourceManager
) : BasePresenter<CancelSubsView>(), ResourceManager by resourceManager {

    private val config by lazy { configInteractor.configNullable }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.hideMessageAction()
        viewState.hideError()

    }

    fun onErrorClick() {
    }
}
