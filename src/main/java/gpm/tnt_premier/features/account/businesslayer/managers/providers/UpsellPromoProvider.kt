/*
 * Keeps one upsell promo-code state in a StateFlow that moves from None to Pending and then to
 * Loaded or Completed. Callers pass in the profile kind and the subscription list through setters,
 * and each setter stores its value and calls reloadPromo. reloadPromo launches a request only
 * while the state is None, the profile is main and subscriptions are known. The loader reads the
 * campaign slug from app config, asks the API for the popup promo codes and keeps the one keyed by
 * the current pass media id.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers

import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.objects.PromoCodeStates
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class UpsellPromoProvider : AbstractCoroutineProvider() {

    companion object {
        private const val RESULT_KEY = "result"

        private const val UPSELL_TARIFF_ID = "1000000225_upsale_29_6m129_after199"
    }

    private var isProfileMain: Boolean? = null
    private var subscriptions: List<Purchase>? = null
    private var job: Job? = null

    private val api: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    private val configInteractor: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    private val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()

    private val stateFlow = MutableStateFlow<PromoCodeStates>(PromoCodeStates.None)

    fun states() = stateFlow.asStateFlow()

    fun setIsProfileMain(isMain: Boolean?) {
        this.isProfileMain = isMain
        reloadPromo()
    }

    fun setSubscriptions(subscriptions: List<Purchase>?) {
        // A null list is ignored, so a known list is cleared only by reset.
        if (subscriptions == null) return
        this.subscriptions = subscriptions
        reloadPromo()
    }

    /**
     * Going back to None lets a later reload request again once both inputs are set again.
     */
    fun reset() {
        subscriptions = null
        isProfileMain = null
        stateFlow.value = PromoCodeStates.None
        reloadPromo()
    }

    fun reloadPromo() {
        // A load in flight is left running, so repeated setter calls don't cancel and restart it.
        if (stateFlow.value is PromoCodeStates.Pending && job?.isActive == true) return
        job?.cancel()
        // Requests the promo code once the profile and subscriptions are known and nothing is loaded yet
        job = scope.launch {
            if (stateFlow.value !is PromoCodeStates.None) return@launch
            // Only an explicit true counts, so a null, unknown profile kind blocks the request.
            if (isProfileMain != true || subscriptions == null) return@launch
            val result = runCatching { loadPopupPromoCode() }
            (result.exceptionOrNull() as? CancellationException)?.let { throw it }
            setPromocode(result.getOrNull(), result.exceptionOrNull())
        }
    }

    fun complete() {
        stateFlow.value = PromoCodeStates.Completed
        reloadPromo()
    }

    private suspend fun loadPopupPromoCode(): String? {
        stateFlow.value = PromoCodeStates.Pending

        val appConfig = configInteractor.getAppConfig().getOrNull()
        val slug = appConfig?.upsellCampaignSlug.orEmpty()
        if (slug.isBlank()) throw Throwable("Slug is missing")

        val response = api.getPopupPromocode(slug)

        // The code sits under result, then its "result" object, then the member named by
        // passMediaId, and any missing level yields null.
        return response.result
            ?.getAsJsonObject(RESULT_KEY)
            ?.get(credentialHolder.passMediaId)?.asString
    }

    /**
     * A failed load always has a null result, so every error ends in Completed, as does a null or
     * blank code. A Completed state set by complete() is never overwritten, and the closing
     * reloadPromo returns early because the state is no longer None.
     */
    private fun setPromocode(result: String?, error: Throwable?) {
        if (stateFlow.value !is PromoCodeStates.Completed) {
            stateFlow.value = if (error is ApiException) {
                PromoCodeStates.Completed
            } else if (result == null) {
                PromoCodeStates.Completed
            } else if (result.isBlank()) {
                PromoCodeStates.Completed
            } else {
                PromoCodeStates.Loaded(result)
            }
        }
        reloadPromo()
    }
}
