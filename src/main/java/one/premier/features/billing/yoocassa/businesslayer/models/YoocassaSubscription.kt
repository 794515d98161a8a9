/*
 * Carries one subscription offer's product, price, tariff and display text, and meets the
 * AbstractSubscription contract by mapping its own fields onto the inherited trial properties.
 */
package one.premier.features.billing.yoocassa.businesslayer.models

import gpm.tnt_premier.objects.Period
import one.premier.features.billing.businesslayer.models.AbstractSubscription

data class YoocassaSubscription(
    override val productId: String,
    override val price: String,
    override val tariffChange: Boolean? = null,
    override val previousTariffId: String? = null,
    override val subscriptionId: String? = null,
    override val currentTariffId: String?,
    val freeTrialPeriod: Period?,
    val successBannerUrl: String,
    val shortInfo: String,
    val title: String,
    val description: String,
    val currency: String = CURRENCY_DEF,
    val returnTrialPayment: Boolean = true,
    val ocTariffDescription: String = "",
): AbstractSubscription() {

    companion object {
        /**
         * Used as the currency when the caller passes none.
         */
        const val CURRENCY_DEF = "RUB"
    }

    /**
     * Computed on each read from freeTrialPeriod, so it adds no field to equals, hashCode or copy.
     */
    override val trialPeriod: Period? get() = freeTrialPeriod
    override val trialDescription: String get() = ocTariffDescription
}
