/*
 * Holds one subscription offer for the payment flow: its price, texts, trial period and
 * tariff-change details. Optional fields default to null or empty, but currentTariffId and
 * freeTrialPeriod must always be passed, even as null.
 */
package one.premier.features.billing.businesslayer.models

import gpm.tnt_premier.objects.Period

data class YoocassaSubscription(
    val productId: String,
    val price: String,
    val tariffChange: Boolean? = null,
    val previousTariffId: String? = null,
    val subscriptionId: String? = null,
    val currentTariffId: String?,
    val title: String,
    val isGracePeriod: Boolean? = null,
    val freeTrialPeriod: Period?,
    val successBannerUrl: String,
    val shortInfo: String,
    val description: String,
    val currency: String = CURRENCY,
    val ocTariffDescription: String = "",
    val returnTrialPaymentText: String? = null,
    val paymentSystem: String? = null
) {
    companion object {
        /**
         * Used as the currency whenever a caller gives none.
         */
        const val CURRENCY = "RUB"
    }
}
