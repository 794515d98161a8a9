/*
 * Decides whether to fetch a popup promo code and publishes the outcome through a StateFlow. Every
 * setter, complete and reset stores its input and calls relaunch, which cancels the previous job
 * and rechecks all conditions in a new coroutine on scope. Loading starts only when the
 * main-profile flag is known, the state is None, the user is authorized on the main profile, the
 * config enables the banner, and no subscription is active. setPromocode turns the result into
 * Loaded or Completed. reset clears the cached inputs and returns the state to None so the cycle
 * can run again.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class PopupPromoProvider : AbstractCoroutineProvider() {

    private val api: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val configInteractor: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    private val credentialStorage: CredentialHolder by KoinJavaComponent.getKoin().inject()

    private var isProfileMain: Boolean? = null
    private var subscriptions: List<Purchase>? = null

    private val state = MutableStateFlow<PromoCodeStates>(PromoCodeStates.None)

    private var job: Job? = null

    fun states(): StateFlow<PromoCodeStates> = state.asStateFlow()

    private fun relaunch() {
        job?.cancel()
        job = scope.launch {
            // A null flag means the profile type is not known yet, so the job exits and waits for
            // setIsProfileMain to relaunch it.
            val isMain: Boolean = isProfileMain ?: return@launch

            // Nothing to load unless the state has been reset
            if (state.value !is PromoCodeStates.None) return@launch

            if (!credentialStorage.isAuthorized || !isMain) return@launch
            // Only an explicit true enables loading; a failed config result or a null flag gives
            // null, which is not true.
            if (configInteractor.getAppConfig().getOrNull()?.showPromocodeBanner != true) return@launch
            // Null subscriptions (not set yet) do not block loading; only a list containing an
            // active purchase does.
            if (subscriptions?.any { subscription: Purchase -> subscription.isActive } == true) return@launch

            // A missing result object or "result" key yields null, which setPromocode maps to
            // Completed.
            loadPopupPromoCode { api.getPopupPromoCode().result?.get(RESULT_KEY)?.asString }
        }
    }

    private fun loadPopupPromoCode(request: suspend CoroutineScope.() -> String?) {
        // Pending is set before the request, so a relaunch during loading stops at the None check.
        state.value = PromoCodeStates.Pending
        execute(request) { promocode: String?, error: Throwable? -> setPromocode(promocode, error) }
    }

    private fun setPromocode(promocode: String?, error: Throwable?) {
        // A Completed state, for example from complete() while a request is in flight, is never
        // overwritten by a late result.
        if (state.value !is PromoCodeStates.Completed) {
            state.value = when {
                // An ApiException ends at Completed; any other error still gives Loaded if a
                // non-blank code arrived.
                error is ApiException -> PromoCodeStates.Completed
                promocode.isNullOrBlank() -> PromoCodeStates.Completed
                else -> PromoCodeStates.Loaded(promocode)
            }
        }
        // This relaunch stops at the None check, because the state was just set to Loaded or
        // Completed.
        relaunch()
    }

    fun complete() {
        state.apply {
            value = PromoCodeStates.Completed
        }
        relaunch()
    }

    fun reset() {
        subscriptions = null
        isProfileMain = null
        state.apply {
            value = PromoCodeStates.None
        }
        relaunch()
    }

    fun setIsProfileMain(value: Boolean?) {
        isProfileMain = value
        relaunch()
    }

    fun setSubscriptions(list: List<Purchase>?) {
        // A null list is ignored, so the previous list stays until reset clears it.
        if (list == null) return
        subscriptions = list
        relaunch()
    }

    private companion object {
        const val RESULT_KEY = "result"
    }
}
