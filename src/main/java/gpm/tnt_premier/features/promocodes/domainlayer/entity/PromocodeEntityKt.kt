/*
 * Turns a promocode's tariff into payment objects: a Shop resolved through SubscriptionStore, or a
 * Tariff built straight from the promocode's own fields.
 */
@file:JvmName("PromocodeEntityKt")

package gpm.tnt_premier.features.promocodes.domainlayer.entity

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop

suspend fun PromocodeEntity.getShopByTariff(subscriptionStore: SubscriptionStore): Shop? {
    // Returns null as soon as the tariff, its code or the product code is missing, and the store
    // is not queried then.
    val tariff = tariff ?: return null
    val tariffCode = tariff.tariffCode ?: return null
    val productCode = productCode ?: return null
    val tariff2 = subscriptionStore.getTariffById(tariffCode)
    return if (tariff2 == null) {
        // Unknown tariff: fall back to the product's default shop bound to this tariff code
        subscriptionStore.getDefaultShop(productCode).copy(tariffCode)
    } else {
        subscriptionStore.getShop(tariffCode)
    }
}

/**
 * Missing codes and description become empty strings and a missing paymentValue becomes 0f, so
 * only a missing tariff gives null; 199 becomes 199.0f.
 */
fun PromocodeEntity.toPaymentTariff(): Tariff? {
    val tariff = tariff ?: return null
    return Tariff(
        tariff.tariffCode ?: "",
        tariff.tariffCode ?: "",
        tariff.descriptionFull ?: "",
        productCode ?: "",
        tariff.paymentValue?.toFloat() ?: 0f,
        0,
        "",
        0,
        "",
        true,
    )
}
