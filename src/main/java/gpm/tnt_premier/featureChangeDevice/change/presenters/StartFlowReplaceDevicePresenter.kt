/*
 * Handles the start screen of the replace-device flow: confirming moves to device choice, while
 * back cancels the whole flow for any params.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.auth.ChangeDeviceStatus
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class StartFlowReplaceDevicePresenter @Inject constructor(private val router: RouterWrapper, private val authInteractor: AuthInteractor, private val credentialHolder: CredentialHolder, private val params: ReplaceDeviceParams):BasePresenter<StartFlowReplaceDeviceView>() {
    /**
     * Logs out, clears the pending flag and publishes CANCEL before leaving.
     */
    fun onClickBack() {
        authInteractor.innerLogout()
        credentialHolder.setNeedReplaceDevice(false)
        authInteractor.publishChangeDeviceStatus(ChangeDeviceStatus.CANCEL)
        router.exit()
    }

    fun onClickConfirm() {
        // userInfo is passed on only for SubscriberParams; other params give null.
        val userInfo = (params as? ReplaceDeviceParams.SubscriberParams)?.userInfo
        router.replaceScreen(FeatureScreen.ChooseDeviceFeatureScreen(userInfo))
    }
}
