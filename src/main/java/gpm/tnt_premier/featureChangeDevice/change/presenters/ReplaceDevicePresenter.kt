/*
 * Routes the entry into the replace-device flow when its view first attaches, using an injected
 * flag to tell a first creation from a later one.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.InjectViewState
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.PrimitiveWrapper
import gpm.tnt_premier.featureBase.presenters.BasePresenter
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import javax.inject.Inject

@InjectViewState
class ReplaceDevicePresenter @Inject constructor(private val router: RouterWrapper, private val isFirstCreate:PrimitiveWrapper<Boolean>, private val params: ReplaceDeviceParams, private val credentialHolder: CredentialHolder) : BasePresenter<ReplaceDeviceView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // First creation marks a replace as pending and opens the start screen, passing userInfo
        // only for SubscriberParams and null otherwise; otherwise the navigation chain is
        // finished.
        if(isFirstCreate.value) {
            credentialHolder.setNeedReplaceDevice(true)
            val userInfo = (params as? ReplaceDeviceParams.SubscriberParams)?.userInfo
            router.replaceScreen(FeatureScreen.ReplaceDeviceStartFlowFeatureScreen(userInfo))
        }
        else {
            router.finishChain()
        }
    }
}
