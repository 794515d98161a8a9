package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

/**
 * Grace variant: isGrace is always true here, while the ProductTariffV2 converter takes it from
 * its isGrace argument. Without billing info, the shop id and encoded shop id become empty
 * strings.
 */
internal class LongOfferTariffToGraceCustomBillingParamsConverter {
    fun convert(
        tariff: LongOfferTariff,
        subscription: Subscription,
        billingInfo: BillingInfo?,
        isAutoPay: Boolean,
    ): CustomBillingParams =
        CustomBillingParams(
            title = subscription.title,
            shortInfo = "",
            description = tariff.buttonDescription.orEmpty(),
            subscriptionBackground = "",
            productId = subscription.productId,
            tariffId = tariff.id,
            price = tariff.billingPrice,
            system = BillingInfo.YANDEX,
            shopId = billingInfo?.shopId.orEmpty(),
            encodedShopId = billingInfo?.encodedShopId.orEmpty(),
            isGrace = true,
            isAutoPay = isAutoPay,
        )
}
