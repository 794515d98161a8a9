package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

/**
 * Grace variant: SMS payment and buySubscribe are always true here, while the ProductTariffV2
 * converter ties both to isGrace. Without billing info, the shop id and secret become empty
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
            name = subscription.title,
            title = tariff.buttonDescription.orEmpty(),
            price = tariff.displayPrice,
            longDescription = "",
            code = subscription.productId,
            tariffCode = tariff.id,
            mainPrice = tariff.billingPrice,
            billingType = "YANDEX",
            productId = billingInfo?.shopId.orEmpty(),
            productSecret = billingInfo?.encodedShopId.orEmpty(),
            isSmsPayment = true,
            buySubscribe = true,
            isAutoPayment = isAutoPay,
        )
}
