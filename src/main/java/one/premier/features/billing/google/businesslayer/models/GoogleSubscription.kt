/*
 * Wraps a Play SkuDetails as an AbstractSubscription, alongside its price and tariff-change
 * fields.
 */
package one.premier.features.billing.google.businesslayer.models

import com.android.billingclient.api.SkuDetails
import gpm.tnt_premier.objects.Period
import one.premier.features.billing.businesslayer.handlers.PeriodHandler
import one.premier.features.billing.businesslayer.models.AbstractSubscription

data class GoogleSubscription(
    override val productId: String,
    override val price: String,
    override val tariffChange: Boolean? = null,
    override val previousTariffId: String? = null,
    override val subscriptionId: String? = null,
    override val currentTariffId: String? = null,
    val skuDetails: SkuDetails,
) : AbstractSubscription() {
    /**
     * Parsed again on each read from the SKU's free-trial period string; any parse failure gives
     * null, which treats the trial as absent.
     */
    override val trialPeriod: Period?
        get() = try {
            PeriodHandler().parse(skuDetails.freeTrialPeriod)
        } catch (e: Exception) {
            null
        }
}
