/*
 * Exposes the account manager's promo code state and lets the UI mark the promo popup as
 * completed. state() and stateFlow() read the same StateFlow, one wrapped as LiveData and one
 * returned as is, so both views always agree.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent

class PromoCodeViewModel : ViewModel() {

    private val accountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    fun complete() {
        accountManager.completePromoPopupState()
    }

    /**
     * Each call wraps the flow in a new LiveData instance.
     */
    fun state(): LiveData<PromoCodeStates> {
        return accountManager.promoCodeState().asLiveData()
    }

    fun stateFlow(): StateFlow<PromoCodeStates> {
        return accountManager.promoCodeState()
    }
}
