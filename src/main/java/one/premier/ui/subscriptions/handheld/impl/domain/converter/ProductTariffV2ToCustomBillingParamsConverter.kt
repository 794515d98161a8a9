package one.premier.ui.subscriptions.handheld.impl.domain.converter

import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import gpm.tnt_premier.objects.subscriptions.BillingInfo
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

internal class ProductTariffV2ToCustomBillingParamsConverter {
    /**
     * isGrace sets both isSmsPayment and buySubscribe.
     */
    fun convert(
        productTariffV2: ProductTariffV2,
        billingInfo: BillingInfo?,
        isAutoPay: Boolean,
        isGrace: Boolean,
    ): CustomBillingParams {
        val tariff = productTariffV2.tariff
        // A null tariff leaves the text fields empty and period null. For mainPrice, paymentValue
        // wins over mainPrice.price when it is set. The trial billing period fills only the first
        // Period component; the rest are zero.
        return CustomBillingParams(
            name = productTariffV2.name,
            title = tariff?.offerButtonText?.descriptionButton.orEmpty(),
            price = tariff?.offerButtonText?.mainPrice.orEmpty(),
            longDescription = "",
            code = productTariffV2.productCode,
            tariffCode = tariff?.tariffCode.orEmpty(),
            mainPrice = tariff?.paymentValue?.toString() ?: tariff?.mainPrice?.price.orEmpty(),
            billingType = "YANDEX",
            productId = billingInfo?.shopId.orEmpty(),
            productSecret = billingInfo?.encodedShopId.orEmpty(),
            isSmsPayment = isGrace,
            description = tariff?.offerButtonText?.descriptionButton.orEmpty(),
            period = tariff?.trial?.billingPeriod?.let { Period(it.toInt(), 0, 0, 0) },
            buySubscribe = isGrace,
            isAutoPayment = isAutoPay,
        )
    }
}
