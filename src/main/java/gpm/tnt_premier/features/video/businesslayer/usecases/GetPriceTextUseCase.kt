/*
 * Picks the promotional price text, if any, to show for video content from the content's provider
 * and the user's current subscriptions. execute wraps getPriceText in a flow that emits one value.
 * emitPriceText first filters on the feature flag, episode presence, child profile and
 * accessibility, then uses the same provider dispatch. The provider helpers query
 * SubscriptionStore and return either a string resource or a tariff description from the store's
 * product data.
 */
package gpm.tnt_premier.features.video.businesslayer.usecases

import android.content.Context
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.uikit.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.premier.base.usecase.IFlowUseCase
import one.premier.video.presentationlayer.flags.TextPriceOnContentCardFeatureFlag
import org.koin.java.KoinJavaComponent

class GetPriceTextUseCase : IFlowUseCase<Any?,String?> {

    /**
     * Koin's inject() resolves these lazily on first access, so Koin must already be started
     * before any price lookup runs.
     */
    internal val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()
    internal val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    internal val context: Context by KoinJavaComponent.getKoin().inject()

    override fun execute(params: Any?): Flow<String?> {
        return flow {
            // A non-String params value, including null, becomes null through the safe cast, so
            // the flow emits a single null.
            emit(getPriceText(params as? String))
        }
    }

    /**
     * Returns the price text only when the feature flag is on, the list contains an episode,
     * the profile is not a child one and the content accessibility allows it.
     */
    internal suspend fun emitPriceText(
        accessibility: String?,
        type: String?,
        videos: List<*>?,
        provider: String?
    ): String? {
        if (!TextPriceOnContentCardFeatureFlag().hasFlag()) return null
        // Both UI models and domain objects are checked, and any other element type counts as
        // non-episode; a null or empty list gives a null result.
        val hasEpisode = videos != null && videos.any {
            when (it) {
                is FilmVideoUiModel -> it.typeInfo == FilmVideo.Type.EPISODE.code
                is FilmVideo -> it.typeInfo == FilmVideo.Type.EPISODE.code
                else -> false
            }
        }
        if (!hasEpisode || accountManager.isChildProfile()) return null
        // "authorization" and "free" never show a price, while any unlisted value, including null,
        // does.
        val showPrice = when (accessibility) {
            ACCESSIBILITY_AUTHORIZATION,
            ACCESSIBILITY_FREE -> false
            ACCESSIBILITY_SHOW,
            ACCESSIBILITY_SUBSCRIPTION -> {
                // For series and shows, the decision rests on the focus video; other content types
                // with "show" or "subscription" accessibility always show the price.
                if (type == TYPE_SERIES || type == TYPE_SHOW) {
                    // If no element has focusVideo set, this is null and the price stays hidden.
                    val focusVideo = videos?.firstOrNull {
                        (it as? FilmVideoUiModel)?.focusVideo == true || (it as? FilmVideo)?.focusVideo == true
                    }
                    when (focusVideo) {
                        is FilmVideoUiModel -> focusVideo.access == ACCESS_FIELD
                        is FilmVideo -> focusVideo.access == ACCESS_FIELD
                        else -> false
                    }
                } else {
                    true
                }
            }
            else -> true
        }
        return if (showPrice) getPriceText(provider) else null
    }

    /**
     * Юзкейс на определение текста по оферу текущей подписки
     *
     * @param provider тип тарифа загруженной подписки
     * @return текст предложения зависящий от текущей подписки
     */
    suspend fun getPriceText(provider: String?): String? {
        // Matching is exact and case-sensitive: "premier" and "tnt_premier" both give the Premier
        // text, while an unknown or null provider gives null.
        return when (provider) {
            PROVIDER_TNT_PREMIER,
            PROVIDER_TNT -> getPremierPriceText()
            PROVIDER_RENRITEC -> getRenritecPriceText()
            PROVIDER_START -> getStartPriceText()
            else -> null
        }
    }

    private suspend fun getPremierPriceText(): String? {
        return if (!subscriptionStore.hasAnyPremierSubscription()) {
            context.getString(R.string.price_text_premier)
        } else {
            null
        }
    }

    private suspend fun getRenritecPriceText(): String? {
        return if (!subscriptionStore.hasAnyPremierSubscription()) {
            // Renritec content advertises the UNITED product but is gated on Premier subscriptions.
            getTariffDescription(ProductCode.UNITED)
        } else { null }
    }

    private suspend fun getStartPriceText(): String? {
        // This branch is taken whenever there is no Start subscription; it prefers the
        // PREMIER_START description and falls back to START's when that is null.
        return if (!subscriptionStore.hasAnySubscription() || !subscriptionStore.hasStartSubscription()) {
            (getTariffDescription(ProductCode.PREMIER_START) ?: getTariffDescription(ProductCode.START))
        } else if (!subscriptionStore.hasAnyPremierSubscription() && !subscriptionStore.hasStartSubscription()) {
            getTariffDescription(ProductCode.START)
        } else {
            null
        }
    }

    suspend fun getTariffDescription(params: ProductCode): String? {
        // The first tariff's description is used; if it is null, the description of the first
        // tariff with more than zero trial days is tried. A missing product or tariff list gives
        // null.
        return subscriptionStore.getProduct(params)?.tariffs?.let { tariff ->
            (tariff.firstOrNull()?.ocTariffAttributes?.description
                ?: tariff.firstOrNull { (it.trialPeriodDays ?: 0) > 0 }?.ocTariffAttributes?.description)
        }
    }

    /**
     * "show" serves as both a content type value and an accessibility value, and the two are
     * compared against different parameters.
     */
    private companion object {
        const val PROVIDER_RENRITEC = "renritec"
        const val PROVIDER_START = "start"
        const val PROVIDER_TNT_PREMIER = "tnt_premier"
        const val PROVIDER_TNT = "premier"
        /**
         * The focus video's access must equal this exactly for the price to appear on series and
         * shows.
         */
        const val ACCESS_FIELD = "SVOD"
        const val TYPE_SHOW = "show"
        const val TYPE_SERIES = "series"
        const val ACCESSIBILITY_SHOW = "show"
        const val ACCESSIBILITY_SUBSCRIPTION = "subscription"
        const val ACCESSIBILITY_AUTHORIZATION = "authorization"
        const val ACCESSIBILITY_FREE = "free"
    }
}
