/*
 * Runs the cancel-trial dialog. init(expiredDate, isTablet) builds an Init action with the title,
 * description, button texts and isFirstDialog flag, and sends it to the store. An action collector
 * started when the ViewModel is created sends stay and cancel clicks to analytics and to store
 * events. The isFirstDialog flag in the state decides where a cancel click leads. Strings come
 * from a ResourceManager that Koin injects lazily.
 */
package one.premier.features.canceltrial.presentation.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseEventHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import one.premier.base.common.IEvent
import one.premier.base.date.DateUtils
import one.premier.features.canceltrial.handheld.R
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionAction
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionEvent
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionState
import one.premier.features.canceltrial.presentation.stores.CancelTrialSubscriptionStore
import org.koin.java.KoinJavaComponent

class CancelTrialSubscriptionViewModel : ViewModel() {

    /**
     * The lookup happens on the first read of value, so building the ViewModel does not resolve
     * the ResourceManager yet.
     */
    private val resourceManager: Lazy<ResourceManager> = KoinJavaComponent.getKoin().inject()

    internal val store = CancelTrialSubscriptionStore()

    val eventFlow: Flow<IEvent> = store.eventFlow

    internal val purchaseEventHandler = PurchaseEventHandler()

    init {
        // Turns the dialog's actions into analytics and navigation events
        viewModelScope.launch {
            // The collector runs in viewModelScope, so it stops when the ViewModel is cleared. Any
            // action besides these three, Init included, falls to the else branch.
            store.actionFlow.collect { action ->
                when (action) {
                    is CancelTrialSubscriptionAction.OnStaySubscribedButtonClick -> {
                        // Analytics reads isFirstDialog from the current state, so it runs before
                        // the thanks event is handed to the store.
                        handleStayInSubClickAnalytics()
                        openThanksDialog()
                    }

                    is CancelTrialSubscriptionAction.OnCancelSubscriptionButtonClick -> {
                        // A cancel click on the first dialog, which has a known expiry date, opens
                        // the second dialog. A cancel click on the second dialog opens the
                        // cancel-subscription dialog.
                        if (state().value.isFirstDialog) openSecondDialog() else openCancelSubscriptionDialog()
                    }

                    is CancelTrialSubscriptionAction.OnCloseIconClick -> closeDialog()

                    else -> Unit
                }
            }
        }
    }

    fun state(): StateFlow<CancelTrialSubscriptionState> = store.state()

    fun handleAction(action: CancelTrialSubscriptionAction) = store.handle(action)

    /**
     * The first call here performs the lazy Koin lookup.
     */
    fun getResourceManager(): ResourceManager = resourceManager.value

    fun init(
        expiredDate: Long,
        isTablet: Boolean
    ) {
        // An expiredDate of 0 picks the second variant, which shows no date. Any other value is
        // formatted with FORMAT_D_MMMM and put into the first variant's description.
        val action = if (expiredDate != 0L) {
            // The first argument to showCancelTrialDialog matches the isFirstDialog value chosen
            // in this branch.
            purchaseEventHandler.showCancelTrialDialog(true, isTablet)

            val nextChargeDateStr = DateUtils.FORMAT_D_MMMM.format(expiredDate)
            CancelTrialSubscriptionAction.Init(
                title = getResourceManager().getString(R.string.cancel_trial_subscription_title_first),
                description = getResourceManager().getString(
                    R.string.cancel_trial_subscription_desc_frist,
                    nextChargeDateStr
                ),
                isFirstDialog = true
            )
        } else {
            purchaseEventHandler.showCancelTrialDialog(false, isTablet)

            CancelTrialSubscriptionAction.Init(
                title = getResourceManager().getString(R.string.cancel_trial_subscription_title_second),
                description = getResourceManager().getString(R.string.cancel_trial_subscription_desc_second),
                isFirstDialog = false
            )
        }
        // Both variants use the same two button texts, so they are added with copy after the
        // branch rather than in each Init.
        store.handle(
            action.copy(
                staySubscribedButtonText = getResourceManager().getString(R.string.cancel_trial_subscription_save_subs_button_text),
                cancelSubscriptionButtonText = getResourceManager().getString(R.string.cancel_trial_subscription_cancel_button_text),
            )
        )
    }

    private fun closeDialog() {
        store.handle(CancelTrialSubscriptionEvent.CloseDialog)
    }

    private fun handleStayInSubClickAnalytics() {
        // Reports whether the user chose to stay from the first dialog or the second.
        purchaseEventHandler.stayInSubButtonClick(state().value.isFirstDialog)
    }

    private fun openCancelSubscriptionDialog() {
        store.handle(CancelTrialSubscriptionEvent.OpenCancelSubscriptionDialog)
    }

    private fun openSecondDialog() {
        store.handle(CancelTrialSubscriptionEvent.OpenSecondDialog)
    }

    private fun openThanksDialog() {
        store.handle(CancelTrialSubscriptionEvent.OpenThanksDialog)
    }
}
