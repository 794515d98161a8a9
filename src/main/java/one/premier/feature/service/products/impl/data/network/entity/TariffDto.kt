/*
 * Describes the JSON shape of a tariff as received from the network, decoded with
 * kotlinx.serialization, with nested types for its conditions, main price, button texts and trial.
 * Fields with a default may be missing from the input and then stay null; every other field must
 * be present, or decoding the whole tariff fails.
 */
package one.premier.feature.service.products.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each SerialName equals its property name, so renaming a property here keeps the JSON key
 * unchanged.
 */
@Serializable
internal data class TariffDto(
    @SerialName("isPreRecurrent")
    val isPreRecurrent: Boolean,
    @SerialName("preRecurrentDescription")
    val preRecurrentDescription: String? = null,
    @SerialName("descriptionFull")
    val descriptionFull: String,
    @SerialName("paymentValue")
    val paymentValue: Int,
    @SerialName("sort")
    val sort: Int,
    @SerialName("tariffCode")
    val tariffCode: String,
    @SerialName("commentBillingPeriod")
    val commentBillingPeriod: String,
    @SerialName("commentPrice")
    val commentPrice: String? = null,
    @SerialName("images")
    val images: List<ImageDto>? = null,
    @SerialName("conditions")
    val conditions: List<ConditionsDto>? = null,
    @SerialName("mainPrice")
    val mainPrice: MainPriceDto,
    @SerialName("discount")
    val discount: String? = null,
    @SerialName("offerButtonText")
    val offerButtonText: OfferButtonTextDto,
    @SerialName("descriptionButton")
    val descriptionButton: String,
    @SerialName("trial")
    val trial: TrialDto,
) {

    /**
     * The conditions list keeps the input order, because sort is only stored here and nothing
     * reorders by it.
     */
    @Serializable
    internal data class ConditionsDto(
        @SerialName("sort")
        val sort: Int,
        @SerialName("text")
        val text: String,
        @SerialName("link")
        val link: String? = null,
    )

    /**
     * Price is an Int, while monthPrice is an optional string.
     */
    @Serializable
    internal data class MainPriceDto(
        @SerialName("billingPeriod")
        val billingPeriod: Int,
        @SerialName("billingPeriodTime")
        val billingPeriodTime: String,
        @SerialName("price")
        val price: Int,
        @SerialName("monthPrice")
        val monthPrice: String? = null,
    )

    /**
     * Complex is required but may be an empty list.
     */
    @Serializable
    internal data class OfferButtonTextDto(
        @SerialName("trial")
        val trial: String? = null,
        @SerialName("complex")
        val complex: List<String>,
        @SerialName("mainPrice")
        val mainPrice: String,
    )

    /**
     * Trial is required on TariffDto, so a tariff JSON without a trial object fails to decode.
     */
    @Serializable
    internal data class TrialDto(
        @SerialName("returnTrialPayment")
        val returnTrialPayment: Boolean,
        @SerialName("billingPeriod")
        val billingPeriod: Int,
        @SerialName("billingPeriodTime")
        val billingPeriodTime: String,
    )
}
