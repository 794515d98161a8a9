/*
 * Turns an API call result that carries a list of service products into ProductInfo business
 * models, or turns a failed result into a thrown exception. On success each product is copied
 * field by field. Each of its tariffs becomes a ProductTariff with a nested Tariff and
 * LongOfferAttributes, a trial length in whole days, conditions rendered as escaped HTML bullet
 * lines (sorted by their sort value and wrapped in a link when one is set), and only the images
 * whose dimension matches a known entry. Advantages keep only Small cards, and are null when the
 * product's advantages are inactive or no such card is left. Two lazily built values, one shop and
 * one localized trial note, are shared by every tariff this converter instance produces.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.mappers

import android.content.Context

import gpm.tnt_premier.feature.account.R
import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.extensions.orZero
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Advantage
import gpm.tnt_premier.objects.account.subscriptions.products.LongOfferAttributes
import gpm.tnt_premier.objects.account.subscriptions.products.ProductAdvantageIcon
import gpm.tnt_premier.objects.account.subscriptions.products.ProductImage
import gpm.tnt_premier.objects.account.subscriptions.products.ProductImageDimension
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductServiceOffer
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.account.subscriptions.products.TariffShop

import java.io.IOException

import kotlin.Lazy
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.collections.immutable.toImmutableList

import one.premier.core.network.entity.ApiCallError
import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.service.products.entity.AdvantageCardSize
import one.premier.feature.service.products.entity.ProductBillingPeriod
import one.premier.feature.service.products.entity.ServiceImage
import one.premier.feature.service.products.entity.ServiceProduct
import one.premier.feature.service.products.entity.ServiceImageDimension

/**
 * Класс для конвертации списка продуктов (услуг) из сетевой модели [ServiceProduct]
 * в бизнес-модель [ProductInfo] в рамках дополнительных продуктов.
 *
 * @param context Контекст приложения, используемый для доступа к локализованным ресурсам.
 */
class ProductListConverter(internal val context: Context) {

    /**
     * Объект, представляющий точку продажи (Tariff Shop), к которой относится тариф.
     *
     * Является ленивой инициализацией, создаётся один раз и переиспользуется всеми тарифами.
     */
    private val tariffShop: Lazy<TariffShop> = lazy {
        // Built on first access. After that every tariff from this converter gets a one-element
        // list that holds this same object.
        TariffShop(
            shopName = "Gateway",
            methodPay = "FORIS",
            default = true,
        )
    }

    /**
     * Дополнительный текст для отображения под кнопкой,
     * если у тарифа включён режим trial с возвратом средств.
     */
    private val trialPaymentText: Lazy<String> = lazy {
        // The resource is read only when a tariff has returnTrialPayment set. The text is then
        // cached for the converter's lifetime, so a later change of locale does not reach
        // converters that have already read it.
        context.getString(R.string.payment_after_the_paid_period)
    }

    /**
     * Конвертирует результат получения списка сервисных продуктов от API
     * в список доменных моделей [ProductInfo].
     *
     * @param result Результат вызова API, содержащий список [ServiceProduct] или ошибку.
     *
     * @return Список [ProductInfo] с преобразованными данными продуктов и тарифов.
     *
     * @throws ApiException при HTTP-ошибках сервера.
     * @throws IOException при истечении сессии; исключения ошибок соединения и прочих сетевых ошибок пробрасываются как есть.
     */
    @Throws(IOException::class)
    fun convert(result: ApiCallResult<List<ServiceProduct>>): List<ProductInfo> =
        when (result) {

            is ApiCallResult.Success -> result.data.map { product ->

                ProductInfo(
                    title = product.name,
                    slogan = null,
                    icon = product.logo,
                    description = product.authDescription ?: product.description ?: "",
                    productIds = listOf(
                        product.payCode
                    ),
                    tariffs = product.tariffs.map { tariff ->
                        ProductTariff(
                            id = tariff.tariffCode,
                            price = tariff.paymentValue,
                            productId = product.payCode,
                            umaProductId = product.umaId.toString().toIntOrNull().orZero(),
                            trialPeriodDays = tariff.trial.let { trialPeriod ->
                                when (trialPeriod.billingPeriodTime) {
                                    // Years use an average length of 365.25 days, and inWholeDays
                                    // truncates the result. For example, 1 gives 365.25 and then
                                    // 365, and 2 gives 730.5 and then 730.
                                    ProductBillingPeriod.YEAR -> {
                                        (trialPeriod.billingPeriod * 365.25)
                                            .toDuration(DurationUnit.DAYS)
                                    }

                                    // Months use an average length of 30.44 days. For example, 1
                                    // gives 30.44 and then 30, and 3 gives 91.32 and then 91.
                                    ProductBillingPeriod.MONTH -> {
                                        (trialPeriod.billingPeriod * 30.44)
                                            .toDuration(DurationUnit.DAYS)
                                    }

                                    // Days are used as given. A trial of 0 days yields 0, and
                                    // coerceAtLeast after the when raises it to 1, so a trial is
                                    // never reported as shorter than one day.
                                    ProductBillingPeriod.DAY -> {
                                        trialPeriod.billingPeriod.toDuration(DurationUnit.DAYS)
                                    }

                                    // Hours are truncated to whole days. For example, 36 hours is
                                    // 1.5 days and becomes 1, while 12 hours becomes 0 and is then
                                    // raised to 1.
                                    ProductBillingPeriod.HOUR -> {
                                        trialPeriod.billingPeriod.toDuration(DurationUnit.HOURS)
                                    }

                                    // Minutes also pass through inWholeDays, so 1440 gives 1 and
                                    // anything below 1440 gives 0 and then 1. This when has no
                                    // else branch, so it compiles only while these five cases
                                    // cover every ProductBillingPeriod value.
                                    ProductBillingPeriod.MINUTES -> {
                                        trialPeriod.billingPeriod.toDuration(DurationUnit.MINUTES)
                                    }
                                }.inWholeDays.coerceAtLeast(1L).toInt()
                            },
                            ocTariffAttributes = Tariff(
                                serverId = tariff.tariffCode,
                                name = tariff.commentBillingPeriod,
                                description = tariff.descriptionFull,
                                tariffId = product.payCode,
                                price = tariff.paymentValue.toFloat(),
                                billingPeriod = tariff.mainPrice.billingPeriod,
                                billingPeriodTime = tariff.mainPrice.billingPeriodTime.name,
                                billingPeriodTrial = tariff.trial.billingPeriod,
                                billingPeriodTimeTrial = tariff.trial.billingPeriodTime.name,
                                isServiceTariff = true,
                                longOfferAttributes = LongOfferAttributes(
                                    description = tariff.descriptionFull,
                                    monthPrice = tariff.mainPrice.monthPrice,
                                    priceMonthDescription = tariff.commentPrice,
                                    descriptionButton = tariff.descriptionButton,
                                    multipleTariffs = true,
                                    billingPeriod = null,
                                    discountDescription = tariff.discount,
                                ),
                                clarificationAfterPayment = if (tariff.trial.returnTrialPayment)
                                    trialPaymentText.value
                                else null,
                            ),
                            shops = listOf(tariffShop.value),
                            descriptionFull = tariff.descriptionFull,
                            conditions = tariff.conditions?.sortedBy { it.sort }?.map {
                                " • ${it.link?.nullIfBlank()?.let { link ->
                                    "<a href=\"" +
                                        link
                                            .escapeHtml()
                                            .replace("\"", "&quot;") + "\">" +
                                        it.text.escapeHtml() +
                                        "</a>"
                                } ?: it.text.escapeHtml()}"
                            }?.toImmutableList(),
                            sort = tariff.sort,
                            billingPeriod = tariff.mainPrice.billingPeriod,
                            billingPeriodTimeUnit = tariff.mainPrice.billingPeriodTime.name,
                            discount = tariff.discount,
                            serviceImages = tariff.images?.mapNotNull {
                                // The fully qualified name is needed because the imported
                                // ServiceImage is the network type, which has the same simple
                                // name. Its dimension must match a ServiceImageDimension entry by
                                // value, ignoring case, or return@mapNotNull drops the image. A
                                // null images list leaves serviceImages null, and an empty result
                                // stays an empty list.
                                gpm.tnt_premier.objects.account.subscriptions.products.ServiceImage(
                                    dimension = ServiceImageDimension.entries
                                        .find { dimension ->
                                            dimension.value.equals(it.dimension.value, ignoreCase = true)
                                        } ?: return@mapNotNull null,
                                    url = it.url,
                                )
                            },
                        )
                    },
                    advantages = product.advantageCards
                        ?.filter { advantageCard -> advantageCard.size == AdvantageCardSize.Small }
                        .takeIf { advantageCards -> product.isAdvantagesActive && !advantageCards.isNullOrEmpty() }
                        ?.map { advantageCard ->
                            Advantage(
                                position = advantageCard.sort,
                                title = advantageCard.header.orEmpty(),
                                icon = advantageCard.logo,
                                subtitle = advantageCard.subheader.orEmpty(),
                                moreInfo = advantageCard.moreInfo,
                                images = advantageCard.images.toProductImages(),
                            )
                        },
                    subscriptionBackground = null,
                    shortInfo = null,
                    productPayCode = product.payCode,
                    productTabBackground = null,
                    isHidden = product.isActive != true,
                    order = product.sort,
                    images = product.images.toProductImages(),
                    moreInfo = product.moreInfo,
                    serviceProductName = product.serviceProductName,
                    advantagesHeader = product.advantagesHeader,
                    advantageIconsMoreInfo = product.advantageIconsMoreInfo,
                    advantageIcons = product.advantageIcons?.map { advantageIcon ->
                        ProductAdvantageIcon(
                            sort = advantageIcon.sort,
                            header = advantageIcon.header,
                            imageUrl = advantageIcon.imageUrl,
                        )
                    },
                    linksUserAgreement = product.linksUserAgreement,
                    personalDataLink = product.personalDataLink,
                    promotionRulesLink = product.promotionRulesLink,
                    serviceOffer = product.serviceOffer?.let { serviceOffer ->
                        ProductServiceOffer(
                            tariffCode = serviceOffer.tariffCode,
                            descriptionFull = serviceOffer.descriptionFull,
                            paymentValue = serviceOffer.paymentValue,
                            descriptionButton = serviceOffer.descriptionButton,
                        )
                    },
                    descriptionPay = product.descriptionPay,
                )
            }

            is ApiCallResult.Failure -> when (val error = result.error) {
                is ApiCallError.ConnectivityError -> {
                    // A connectivity failure rethrows the exception it already carries, unchanged.
                    // It is not wrapped in another exception.
                    throw error.exception
                }

                is ApiCallError.HttpError -> {
                    // The HTTP status code is kept. When apiError or its message is null, the
                    // exception gets an empty message instead of null.
                    throw ApiException(
                        error.httpCode,
                        error.apiError?.message.orEmpty(),
                    )
                }

                is ApiCallError.OtherNetworkError -> {
                    // Like the connectivity branch, this rethrows the carried exception as is.
                    throw error.exception
                }

                is ApiCallError.SessionExpired -> {
                    // Session expiry carries no exception of its own, so a new IOException with a
                    // fixed message is created. The inner when has no else branch and every branch
                    // throws, so it compiles only while these four branches cover every
                    // ApiCallError subtype.
                    throw IOException("Session expired.")
                }
            }
        }

    /**
     * Holds helpers that use no instance state. toProductImages is public, so other code can reuse
     * it, while escapeHtml stays private to this class.
     */
    companion object {
        /**
         * A null list gives null, and a non-null list always gives a fresh ArrayList, which may be
         * empty if no dimension matches. It is used for the product's own images and for each
         * advantage card's images.
         */
        fun List<ServiceImage>?.toProductImages(): ArrayList<ProductImage>? =
            this
                ?.mapNotNull { serviceImage ->
                    val value = serviceImage.dimension.value
                    // Dimensions are matched by their string value, ignoring case, so "LARGE" and
                    // "large" pick the same entry. firstOrNull takes the first match in
                    // declaration order, and an image with an unknown dimension is dropped.
                    ProductImageDimension
                        .entries
                        .firstOrNull { dimension ->
                            dimension.value.equals(value, ignoreCase = true)
                        }
                        ?.let { dimension ->
                            ProductImage(
                                dimension = dimension,
                                url = serviceImage.url,
                            )
                        }
                }
                ?.let { ArrayList(it) }

        /**
         * The ampersand must be replaced first. If it came later, the "&" inside the "&lt;" and
         * "&gt;" added by the other steps would be escaped again. Double quotes are left alone
         * here, and the link escaping replaces them separately.
         */
        private fun String.escapeHtml(): String = this
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
    }

}
