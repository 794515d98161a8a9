/*
 * Models a tariff as nested immutable data: its price and billing period, trial terms, ordered
 * conditions, button texts and optional images.
 */
package one.premier.feature.service.products.entity

/**
 * Nullable fields default to null, so callers may leave them out; every other field must be
 * supplied.
 */
data class ServiceProductTariff(
    val isPreRecurrent: Boolean,
    val preRecurrentDescription: String? = null,
    val descriptionFull: String,
    val paymentValue: Int,
    val sort: Int,
    val tariffCode: String,
    val commentBillingPeriod: String,
    val commentPrice: String? = null,
    val images: List<ServiceImage>? = null,
    val conditions: List<TariffCondition>? = null,
    val mainPrice: TariffMainPrice,
    val discount: String? = null,
    val offerButtonText: TariffOfferButtonText,
    val descriptionButton: String,
    val trial: TariffTrial
) {
    /**
     * Conditions carry their own sort value, and link may be absent.
     */
    data class TariffCondition(
        val sort: Int,
        val text: String,
        val link: String? = null
    )

    /**
     * Price comes with its billing period, given as a count plus a ProductBillingPeriod;
     * monthPrice is an optional string.
     */
    data class TariffMainPrice(
        val billingPeriod: Int,
        val billingPeriodTime: ProductBillingPeriod,
        val price: Int,
        val monthPrice: String? = null
    )

    data class TariffOfferButtonText(
        val trial: String? = null,
        val complex: List<String>,
        val mainPrice: String
    )

    /**
     * Trial period uses the same count-plus-ProductBillingPeriod form as the main price.
     */
    data class TariffTrial(
        val returnTrialPayment: Boolean,
        val billingPeriod: Int,
        val billingPeriodTime: ProductBillingPeriod
    )
}
