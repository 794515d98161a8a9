/*
 * Converts a Play SkuDetails into SubscriptionDetails, copying the SKU id and price and parsing
 * the free-trial period with PeriodHandler.
 */
package one.premier.features.billing.google.businesslayer.mappers

import com.android.billingclient.api.SkuDetails

import one.premier.features.billing.businesslayer.models.Period
import one.premier.features.billing.businesslayer.models.SubscriptionDetails
import one.premier.features.billing.google.businesslayer.handlers.PeriodHandler

class SkuDetailsMapper {

    fun map(sku: SkuDetails?): SubscriptionDetails? {
        return sku?.let {
            // Any parse failure yields a null period rather than failing the whole mapping; a null
            // sku maps to null.
            val period: Period? = try {
                val parsedPeriod = PeriodHandler().parse(it.freeTrialPeriod)
                parsedPeriod
            } catch (ex: Exception) {
                null
            }
            SubscriptionDetails(
                it.sku,
                it.price,
                period
            )
        }
    }

}
