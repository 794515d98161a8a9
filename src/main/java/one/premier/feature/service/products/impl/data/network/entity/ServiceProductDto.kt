/*
 * Describes the JSON shape of a service product for kotlinx.serialization: one top-level record,
 * with nested records for dependent product codes, the offer, landing info, advantage icons and
 * advantage cards. Each @SerialName repeats its property's own name, so a Kotlin property can be
 * renamed without changing the JSON key.
 */
package one.premier.feature.service.products.impl.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless productCode, dependentProductCodes, name, serviceProductName, sort,
 * linksUserAgreement, isAdvantagesActive and tariffs are present. Every other property falls back
 * to null when its key is absent, so consumers must handle null for all of them. The two required
 * lists may still arrive as empty arrays.
 */
@Serializable
internal data class ServiceProductDto(
    @SerialName("productCode")
    val productCode: String,
    @SerialName("umaId") val umaId: Int? = null,
    @SerialName("dependentProductCodes") val dependentProductCodes: List<DependentProductCodeDto>,
    @SerialName("name") val name: String,
    @SerialName("serviceProductName") val serviceProductName: String,
    @SerialName("sort") val sort: Int,
    @SerialName("serviceOffer") val serviceOffer: ServiceOfferDto? = null,
    @SerialName("isActive") val isActive: Boolean? = null,
    @SerialName("linksUserAgreement") val linksUserAgreement: String,
    @SerialName("personalDataLink") val personalDataLink: String? = null,
    @SerialName("promotionRulesLink") val promotionRulesLink: String? = null,
    @SerialName("legalInfoBlock") val legalInfoBlock: String? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("authDescription") val authDescription: String? = null,
    @SerialName("descriptionPay") val descriptionPay: String? = null,
    @SerialName("moreInfo") val moreInfo: String? = null,
    @SerialName("landingInfo") val landingInfo: LandingInfoDto? = null,
    @SerialName("images") val images: List<ImageDto>? = null,
    @SerialName("isAdvantagesActive") val isAdvantagesActive: Boolean,
    @SerialName("advantagesHeader") val advantagesHeader: String? = null,
    @SerialName("advantageIconsMoreInfo") val advantageIconsMoreInfo: String? = null,
    @SerialName("advantageCards") val advantageCards: List<AdvantageCardDto>? = null,
    @SerialName("advantageIcons") val advantageIcons: List<AdvantageIconDto>? = null,
    @SerialName("tariffs") val tariffs: List<TariffDto>,
) {

    // Both fields are required in each array element. The rule string is stored as is and is not
    // interpreted here.
    @Serializable
    internal data class DependentProductCodeDto(
        @SerialName("productCode") val productCode: String,
        @SerialName("rule") val rule: String,
    )

    // When serviceOffer is present, all four keys must be present. paymentValue must be a JSON
    // integer, since it decodes into Int.
    @Serializable
    internal data class ServiceOfferDto(
        @SerialName("tariffCode") val tariffCode: String,
        @SerialName("descriptionFull") val descriptionFull: String,
        @SerialName("paymentValue") val paymentValue: Int,
        @SerialName("descriptionButton") val descriptionButton: String,
    )

    // Every field is optional, so an empty object {} decodes to an instance with all fields null.
    @Serializable
    internal data class LandingInfoDto(
        @SerialName("header") val header: String? = null,
        @SerialName("subheader") val subheader: String? = null,
        @SerialName("moreInfo") val moreInfo: String? = null,
        @SerialName("images") val images: List<ImageDto>? = null,
    )

    // Only sort is required; header and imageUrl become null when absent.
    @Serializable
    internal data class AdvantageIconDto(
        @SerialName("sort") val sort: Int,
        @SerialName("header") val header: String? = null,
        @SerialName("imageUrl") val imageUrl: String? = null,
    )

    // Only size and sort are required. size is a free-form string that is not checked against any
    // fixed set of values here.
    @Serializable
    internal data class AdvantageCardDto(
        @SerialName("size") val size: String,
        @SerialName("sort") val sort: Int,
        @SerialName("blockNumber") val blockNumber: Int? = null,
        @SerialName("logo") val logo: String? = null,
        @SerialName("header") val header: String? = null,
        @SerialName("subheader") val subheader: String? = null,
        @SerialName("moreInfo") val moreInfo: String? = null,
        @SerialName("images") val images: List<ImageDto>? = null,
    )
}
