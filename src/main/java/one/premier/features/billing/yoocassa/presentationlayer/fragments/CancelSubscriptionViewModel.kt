/*
 * Runs a subscription cancellation and publishes its progress as CancelSubscriptionState. The
 * cancellation variant is read from the feature flag once, when the ViewModel is built. That same
 * variant is also used to create the flux controller. Callers should call setData with the product
 * id before accept, which sets Pending and then replaces it with the account manager's callback
 * result.
 */
package one.premier.features.billing.yoocassa.presentationlayer.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.presentationlayer.Pending
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import one.premier.features.billing.flags.CancelTvSubscriptionFeatureFlag
import one.premier.features.billing.yoocassa.presentationlayer.CancelYoocassaFluxController
import one.premier.features.billing.yoocassa.presentationlayer.entity.CancelSubscriptionState
import org.koin.java.KoinJavaComponent

class CancelSubscriptionViewModel : ViewModel() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    /**
     * This must be declared before controller, because properties initialise in order and the
     * controller reads the variant from this flow's value.
     */
    private val stateFlow: MutableStateFlow<CancelSubscriptionState> = MutableStateFlow(CancelSubscriptionState(
        cancelExperimentState = CancelTvSubscriptionFeatureFlag().getActualState(),
    ))
    /**
     * Stays empty until setData is called; a null id is also stored as empty.
     */
    private var productId: String = ""
    private val controller = CancelYoocassaFluxController.initFluxController(
        coroutineScope = viewModelScope,
        cancelVariant = stateFlow.value.cancelExperimentState,
    )

    fun getController() = controller

    fun state(): StateFlow<CancelSubscriptionState> = stateFlow

    fun setData(productId: String?) {
        this.productId = productId ?: ""
    }

    /**
     * Pending is published first so observers can show progress before the asynchronous callback
     * writes the final result.
     */
    fun accept() {
        stateFlow.value = stateFlow.value.copy(cancelState = Pending())

        accountManager.cancelSubscription(productId) { result ->
            stateFlow.value = stateFlow.value.copy(cancelState = result)
        }
    }
}
