/*
 * Chooses the payment tariff for a product, tariff id and current subscription by querying
 * ISubscriptionStore for the V2 tariff and the legacy tariff attributes. resolvePaymentTariff is
 * the entry point and tries three sources in order: a grace-period subscription's own tariff, a
 * lookup by id, then the product's default tariff.
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2

// Returns null when the tariff is not found (HTTP 404); other API errors are rethrown
internal suspend fun ISubscriptionStore.findTariffV2(tariffId: String): ProductTariffV2? =
    try {
        getTariff(tariffId)
    } catch (e: ApiException) {
        // A 404 counts as absence, so the caller can fall back to the legacy tariff.
        if (e.code == 404) {
            null
        } else {
            throw e
        }
    }

internal suspend fun ISubscriptionStore.resolveDefaultPaymentTariff(productId: String?): ResolvedPaymentTariff =
    ResolvedPaymentTariff(
        legacyTariff = getPaymentDefaultTariff(
            getProduct(productId)?.productCode,
        )?.ocTariffAttributes,
    )

private suspend fun ISubscriptionStore.resolveTariffById(tariffId: String): ResolvedPaymentTariff {
    val tariffV2 = findTariffV2(tariffId)
    val legacyTariff = getTariffById(tariffId)?.ocTariffAttributes
    return when {
        // A V2 result with a null tariff counts as missing.
        tariffV2?.tariff != null -> ResolvedPaymentTariff(
            legacyTariff = legacyTariff,
            tariffV2 = tariffV2,
        )

        // If neither source has the tariff, error throws IllegalStateException.
        legacyTariff != null -> ResolvedPaymentTariff(legacyTariff = legacyTariff)
        else -> error("Payment tariff is not found by tariffId=$tariffId")
    }
}

internal suspend fun ISubscriptionStore.resolvePaymentTariff(
    productId: String?,
    tariffId: String?,
    currentSubscription: Purchase?,
): ResolvedPaymentTariff? =
    when {
        // This needs no store call, and it also matches when both the subscription's tariff and
        // tariffId are null.
        currentSubscription?.isGracePeriod == true && currentSubscription.tariff?.id == tariffId ->
            ResolvedPaymentTariff(legacyTariff = currentSubscription.tariff)
        // An empty tariffId is treated like null and falls through to the default tariff.
        !tariffId.isNullOrEmpty() ->
            resolveTariffById(tariffId)
        else ->
            resolveDefaultPaymentTariff(productId)
    }
