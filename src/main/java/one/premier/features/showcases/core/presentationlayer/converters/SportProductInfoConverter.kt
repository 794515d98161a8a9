/*
 * Decides whether to offer a sport subscription for a list of product codes and builds the
 * SportProductInfo that describes the offer. It returns null when the list is empty, when any
 * listed code is already subscribed, or when the store has no product for the first code.
 * Otherwise the first code's product and its first tariff supply the caption text, the price and
 * the product id, and the image comes from the product icon or, on TV only, from a bundled
 * drawable.
 */
package one.premier.features.showcases.core.presentationlayer.converters

import android.content.Context

import gpm.premier.component.presentationlayer.misc.isTv
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.ProductCode
import gpm.tnt_premier.objects.SportProductInfo
import gpm.tnt_premier.objects.account.subscriptions.ProductCode as ocProductCode

import one.premier.features.showcases.core.R

internal class SportProductInfoConverter(
    private val subscriptionStore: SubscriptionStore,
    private val context: Context
) {

    /**
     * Only the first code is looked up in the store, but all codes are checked for an existing
     * subscription and all are copied into productCodes.
     */
    suspend fun getSportProductInfo(productCodes: List<ProductCode>): SportProductInfo? {
        val productCode = productCodes.firstOrNull()?.productId ?: return null

        val isSubscriptionExists =
            productCodes.any { subscriptionStore.hasSubscriptionByProductCode(it.productId) }
        if (isSubscriptionExists) {
            return null
        }

        val tnPassProduct =
            subscriptionStore.getProductByCode(productCode) ?: return null
        val ocSubscriptionTariff = tnPassProduct.tariffs.firstOrNull()
        val ocTariffAttributes = ocSubscriptionTariff?.ocTariffAttributes
        // The caption is the description up to its first comma, so "Sport, monthly" gives "Sport".
        // A description with no comma is kept whole.
        val simpleText = if (ocTariffAttributes?.isTextRequiredFromDescription == true) {
            ocTariffAttributes.description?.substringBefore(',')
        } else {
            null
        }
        // When the product has no icon, TV devices fall back to a drawable chosen by product code,
        // and other devices get no image.
        val imageCode = if (tnPassProduct.icon != null) {
            tnPassProduct.icon
        } else {
            val code = tnPassProduct.productCode
            if (context.isTv()) {
                when (code) {
                    ocProductCode.PREMIER -> R.drawable.premier
                    ocProductCode.MATCH -> R.drawable.match
                    ocProductCode.SPORT -> R.drawable.sport
                    else -> null
                }
            } else null
        }
        // A subscription is requested only when the first tariff has a price, so a product with no
        // tariffs gives needSubscription false and a null price.
        val isAutoRenewalAllowed = ocSubscriptionTariff?.price != null
        val value = ocSubscriptionTariff?.price
        val productId = ocSubscriptionTariff?.productId
        val payCode: String = tnPassProduct.productCode.payCode
        val productIds = productCodes.map { it.productId }
        return SportProductInfo(
            productName = payCode,
            productId = productId,
            productLabel = imageCode,
            subscriptionText = simpleText,
            subscriptionPrice = value,
            needSubscription = isAutoRenewalAllowed,
            productCodes = productIds
        )
    }
}
