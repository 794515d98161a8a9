/*
 * Passes the account manager's upsell promo code state on as a StateFlow or LiveData, and forwards
 * completion to it.
 */
package one.premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.PromoCodeStates

import kotlinx.coroutines.flow.StateFlow

import org.koin.java.KoinJavaComponent

class UpsellPromocodeViewModel : ViewModel() {
    /**
     * Resolved lazily from the global Koin container on first use.
     */
    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    fun complete() {
        accountManager.completeUpsellStatus()
    }

    /**
     * Each call wraps upsellCodeState in a new LiveData.
     */
    fun state() = accountManager.upsellCodeState().asLiveData()

    fun stateFlow(): StateFlow<PromoCodeStates> = accountManager.upsellCodeState()
}
