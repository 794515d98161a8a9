/*
 * Turns the network response into domain ServiceProduct objects, one per backend product, copying
 * most fields as they are and mapping nested DTOs into their domain types. String codes are
 * resolved against the domain enums. Card sizes and billing periods must match, or the helper logs
 * the problem and throws. Image dimensions that do not match only drop that image. convert(from)
 * is the entry point, and it wraps each product's conversion so that a throw from any helper
 * removes only that product from the result.
 */
package one.premier.feature.service.products.impl.data

import one.premier.feature.service.products.entity.AdvantageCardSize
import one.premier.feature.service.products.entity.ProductBillingPeriod
import one.premier.feature.service.products.entity.ServiceImage
import one.premier.feature.service.products.entity.ServiceImageDimension
import one.premier.feature.service.products.entity.ServiceProduct
import one.premier.feature.service.products.entity.ServiceProduct.AdvantageCard
import one.premier.feature.service.products.entity.ServiceProduct.AdvantageIcon
import one.premier.feature.service.products.entity.ServiceProduct.LandingInfo
import one.premier.feature.service.products.entity.ServiceProduct.ServiceOffer
import one.premier.feature.service.products.entity.ServiceProductTariff
import one.premier.feature.service.products.entity.ServiceProductTariff.TariffCondition
import one.premier.feature.service.products.entity.ServiceProductTariff.TariffMainPrice
import one.premier.feature.service.products.entity.ServiceProductTariff.TariffOfferButtonText
import one.premier.feature.service.products.entity.ServiceProductTariff.TariffTrial
import one.premier.feature.service.products.impl.data.network.entity.ImageDto
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductDto
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductsResponseDto
import one.premier.feature.service.products.impl.data.network.entity.TariffDto
import one.premier.feature.service.products.impl.logger

/**
 * Holds no state, so one instance can convert any number of responses.
 */
internal class ServiceProductsResponseDtoToServiceProductsConverter {

    /**
     * Resolves size by comparing it, ignoring case, with each AdvantageCardSize value in
     * declaration order, and the first equal one wins. With no match it logs an
     * IllegalArgumentException through the shared logger and then throws it. convert(from) catches
     * that exception, so the product owning this card is dropped rather than the whole list.
     */
    private fun ServiceProductDto.AdvantageCardDto.convert(): AdvantageCard = AdvantageCard(
        size = size.let {
            AdvantageCardSize.entries.firstOrNull { item -> item.value.equals(it, ignoreCase = true) }
                ?: run {
                    ("Wrong value for AdvantageCardSize from backend: $it").let { message ->
                        IllegalArgumentException(message).also { exception ->
                            logger.e(throwable = exception)
                        }
                    }.let { throw it }
                }
        },
        sort = sort,
        blockNumber = blockNumber,
        logo = logo,
        header = header,
        subheader = subheader,
        moreInfo = moreInfo,
        images = images.convert(),
    )

    /**
     * Copies the tariff, turning null conditions into an empty list and rebuilding mainPrice,
     * offerButtonText and trial field by field. Both mainPrice.billingPeriodTime and
     * trial.billingPeriodTime pass through convertBillingPeriod, so an unrecognised period in
     * either one throws and removes the enclosing product.
     */
    private fun TariffDto.convert(): ServiceProductTariff = ServiceProductTariff(
        isPreRecurrent = isPreRecurrent,
        preRecurrentDescription = preRecurrentDescription,
        descriptionFull = descriptionFull,
        paymentValue = paymentValue,
        sort = sort,
        tariffCode = tariffCode,
        commentBillingPeriod = commentBillingPeriod,
        commentPrice = commentPrice,
        images = images.convert(),
        conditions = conditions?.map { condition ->
            TariffCondition(
                sort = condition.sort,
                text = condition.text,
                link = condition.link,
            )
        } ?: emptyList(),
        mainPrice = mainPrice.let { mainPrice ->
            TariffMainPrice(
                billingPeriod = mainPrice.billingPeriod,
                billingPeriodTime = mainPrice.billingPeriodTime.convertBillingPeriod(),
                price = mainPrice.price,
                monthPrice = mainPrice.monthPrice,
            )
        },
        discount = discount,
        offerButtonText = offerButtonText.let { buttonText ->
            TariffOfferButtonText(
                trial = buttonText.trial,
                complex = buttonText.complex,
                mainPrice = buttonText.mainPrice,
            )
        },
        descriptionButton = descriptionButton,
        trial = trial.let { trial ->
            TariffTrial(
                returnTrialPayment = trial.returnTrialPayment,
                billingPeriod = trial.billingPeriod,
                billingPeriodTime = trial.billingPeriodTime.convertBillingPeriod(),
            )
        }
    )

    /**
     * Matches by prefix, not equality: the receiver only needs to be the start of an entry's name,
     * ignoring case. The first such entry in declaration order wins, so a value that begins two
     * names resolves to the earlier one. An unmatched value is logged and thrown as an
     * IllegalArgumentException.
     */
    private fun String.convertBillingPeriod(): ProductBillingPeriod =
        ProductBillingPeriod.entries.firstOrNull { billingPeriod ->
            billingPeriod.name.startsWith(this, ignoreCase = true)
        } ?: run {
            ("Wrong value for ProductBillingPeriod from backend: $this").let { message ->
                IllegalArgumentException(message).also { exception ->
                    logger.e(throwable = exception)
                }
            }.let { throw it }
        }

    /**
     * A null list yields an empty one. Any image whose dimensions string equals no
     * ServiceImageDimension value, ignoring case, is skipped without logging, and the remaining
     * images keep their order.
     */
    private fun List<ImageDto>?.convert(): List<ServiceImage> = this?.mapNotNull { image ->
        ServiceImageDimension.entries.firstOrNull { item -> item.value.equals(image.dimensions, ignoreCase = true) }?.let { dimensions ->
            ServiceImage(
                dimension = dimensions,
                url = image.url
            )
        }
    } ?: emptyList()

    /**
     * Each element of result is converted on its own, and mapNotNull discards the nulls that
     * failed conversions produce. A response with three products, one of which has an unknown card
     * size, therefore returns two products, and an empty result returns an empty list.
     */
    fun convert(from: ServiceProductsResponseDto): List<ServiceProduct> = from.result.mapNotNull {
        // runCatching catches whatever the helpers or the field mapping throw, and getOrNull turns
        // it into null. For size and billing-period failures, the helpers' log entry is the only
        // trace left of the dropped product.
        runCatching {
            ServiceProduct(
                payCode = it.productCode,
                umaId = it.umaId,
                dependentProductCodes = it.dependentProductCodes.map { dependentProductCode ->
                    ServiceProduct.DependentProductCode(
                        productCode = dependentProductCode.productCode,
                        rule = dependentProductCode.rule,
                    )
                },
                name = it.name,
                serviceProductName = it.serviceProductName,
                sort = it.sort,
                serviceOffer = it.serviceOffer?.let { serviceOffer ->
                    ServiceOffer(
                        tariffCode = serviceOffer.tariffCode,
                        descriptionFull = serviceOffer.descriptionFull,
                        paymentValue = serviceOffer.paymentValue,
                        descriptionButton = serviceOffer.descriptionButton,
                    )
                },
                isActive = it.isActive,
                linksUserAgreement = it.linksUserAgreement,
                personalDataLink = it.personalDataLink,
                promotionRulesLink = it.promotionRulesLink,
                legalInfoBlock = it.legalInfoBlock,
                logo = it.logo,
                description = it.description,
                authDescription = it.authDescription,
                descriptionPay = it.descriptionPay,
                moreInfo = it.moreInfo,
                landingInfo = it.landingInfo?.let { landingInfo ->
                    LandingInfo(
                        header = landingInfo.header,
                        subheader = landingInfo.subheader,
                        moreInfo = landingInfo.moreInfo,
                        images = landingInfo.images.convert(),
                    )
                },
                images = it.images.convert(),
                isAdvantagesActive = it.isAdvantagesActive,
                advantagesHeader = it.advantagesHeader,
                advantageIconsMoreInfo = it.advantageIconsMoreInfo,
                advantageCards = it.advantageCards?.map { card -> card.convert() } ?: emptyList(),
                advantageIcons = it.advantageIcons?.map { icon ->
                    AdvantageIcon(
                        sort = icon.sort,
                        header = icon.header,
                        imageUrl = icon.imageUrl,
                    )
                } ?: emptyList(),
                tariffs = it.tariffs.map { tariff -> tariff.convert() },
            )
        }.getOrNull()
    }
}
