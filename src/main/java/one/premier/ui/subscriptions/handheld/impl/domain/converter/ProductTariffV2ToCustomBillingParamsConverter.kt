package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

internal class ProductTariffV2ToCustomBillingParamsConverter {
    /**
     * isGrace and isAutoPay pass through to the params.
     */
    fun convert(
        productTariffV2: ProductTariffV2,
        billingInfo: BillingInfo?,
        isAutoPay: Boolean,
        isGrace: Boolean,
    ): CustomBillingParams {
        val tariff = productTariffV2.tariff
        // A null tariff leaves the text fields empty and period null. For price, paymentValue
        // wins over mainPrice.price when it is set. The trial billing period fills only the first
        // Period component; the rest are zero.
        return CustomBillingParams(
            title = productTariffV2.name,
            shortInfo = "",
            description = tariff?.offerButtonText?.descriptionButton.orEmpty(),
            subscriptionBackground = "",
            productId = productTariffV2.productCode,
            tariffId = tariff?.tariffCode.orEmpty(),
            price = tariff?.paymentValue?.toString() ?: tariff?.mainPrice?.price.orEmpty(),
            system = BillingInfo.YANDEX,
            shopId = billingInfo?.shopId.orEmpty(),
            encodedShopId = billingInfo?.encodedShopId.orEmpty(),
            freeTrialPeriod = tariff?.trial?.billingPeriod?.let { Period(it.toInt(), 0, 0, 0) },
            isGrace = isGrace,
            isAutoPay = isAutoPay,
        )
    }
}
