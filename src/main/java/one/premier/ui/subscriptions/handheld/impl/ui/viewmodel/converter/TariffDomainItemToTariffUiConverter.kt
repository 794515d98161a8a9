/*
 * Maps a TariffDomainItem, which holds a tariff, a subscription and an optional purchase, into the
 * TariffUi card shown on screen. The one-argument convert builds the full card: it takes title,
 * price and term from the purchase when present and falls back to the tariff's own fields. The
 * two-argument convert uses that path only for the user's own tariff. For other tariffs it builds
 * a reduced offer card from tariff fields alone. Both paths share the private status and image
 * helpers, and both format the term with the injected billing-period converter.
 */
package one.premier.ui.subscriptions.handheld.impl.ui.viewmodel.converter

import gpm.tnt_premier.feature.account.R
import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import gpm.tnt_premier.objects.account.subscriptions.products.ServiceImage
import one.premier.shared.common.converters.BillingPeriodToTextConverter
import one.premier.shared.common.resources.TextResource
import one.premier.shared.common.resources.toTextResource
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.TariffDomainItem
import one.premier.feature.service.products.entity.ServiceImageDimension
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffStatusUi
import one.premier.ui.subscriptions.handheld.impl.ui.entity.TariffUi
import one.premier.ui.subscriptions.handheld.impl.R as ImplR
import one.premier.ui.subscriptions.handheld.impl.ui.entity.ServiceImage as ServiceImageUi

/**
 * Holds no state besides the billing-period converter, so one instance can convert any number of
 * items.
 */
public class TariffDomainItemToTariffUiConverter(
    private val billingPeriodToTextConverter: BillingPeriodToTextConverter,
) {

    /**
     * Builds the full card: purchase values win over tariff values wherever both exist. A null
     * purchase leaves the title null, and price and term then come from the tariff.
     */
    public fun convert(item: TariffDomainItem): TariffUi {
        val tariff = item.tariff
        val subscription = item.subscription
        val purchase = item.purchase
        // For price, a purchase with nextPaymentValue 299 gives subscriptions_price with "299".
        // Without it, displayPrice is used, and an empty displayPrice yields null. The manage
        // button text appears only for a purchased tariff that is external or cancelled. A frozen
        // subscription disables the button.
        return TariffUi(
            id = tariff.id,
            purchasedSubscriptionId = subscription.purchasedSubscriptionId,
            productId = subscription.productId,
            title = purchase?.subscriptionInfo?.title,
            description = tariff.description,
            serviceImages = tariff.serviceImages?.toServiceImageUis(),
            price = purchase?.nextPaymentValue
                ?.toInt()
                ?.let { price -> TextResource(R.string.subscriptions_price, price.toString()) }
                ?: tariff.displayPrice
                    ?.takeIf(String::isNotEmpty)
                    ?.toTextResource(),
            discount = tariff.discount,
            term = purchase?.tariff
                ?.let { tariff ->
                    billingPeriodToTextConverter.convert(
                        billingPeriod = tariff.billingPeriod,
                        billingPeriodTimeUnit = tariff.billingPeriodTime
                    )
                }
                ?: tariff
                    .run {
                        // The term needs both period and time unit; if either is null, the term is
                        // null rather than partly formatted.
                        val period = billingPeriod ?: return@run null
                        val timeUnit = billingPeriodTimeUnit ?: return@run null
                        billingPeriodToTextConverter.convert(
                            billingPeriod = period,
                            billingPeriodTimeUnit = timeUnit
                        )
                    },
            conditions = tariff.conditions,
            buttonDescription = tariff.buttonDescription,
            manageButtonDescription = TextResource(ImplR.string.subscriptions_action_manage_subscription)
                .takeIf { tariff.isPurchased && (tariff.isExternalSystem() || tariff.isCancel) },
            alert = tariff.alertDescription,
            status = tariff.toStatusUi(),
            isButtonEnable = !subscription.isFreeze,
            isExternal = tariff.isExternalSystem(),
            payCode = subscription.productCode.payCode,
        )
    }

    /**
     * Picks the card kind: only the user's own tariff gets purchase-based values.
     */
    public fun convert(
        item: TariffDomainItem,
        isUserTariff: Boolean,
    ): TariffUi = when {
        isUserTariff -> convert(item)
        else -> {
            // Builds the offer card from tariff fields only, so title, description, alert and
            // manage button stay null even when a purchase exists.
            val tariff = item.tariff
            val subscription = item.subscription
            TariffUi(
                id = tariff.id,
                purchasedSubscriptionId = subscription.purchasedSubscriptionId,
                productId = subscription.productId,
                title = null,
                description = null,
                serviceImages = tariff.serviceImages?.toServiceImageUis(),
                price = tariff.displayPrice
                    ?.takeIf(String::isNotEmpty)
                    ?.toTextResource(),
                discount = tariff.discount,
                term = tariff
                    .run {
                        val period = billingPeriod ?: return@run null
                        val timeUnit = billingPeriodTimeUnit ?: return@run null
                        billingPeriodToTextConverter.convert(
                            billingPeriod = period,
                            billingPeriodTimeUnit = timeUnit
                        )
                    },
                conditions = tariff.conditions,
                buttonDescription = tariff.buttonDescription,
                manageButtonDescription = null,
                alert = null,
                status = tariff.toStatusUi(),
                isButtonEnable = !subscription.isFreeze,
                isExternal = tariff.isExternalSystem(),
                payCode = subscription.productCode.payCode,
            )
        }
    }

    private companion object {

        /**
         * A status badge exists only for purchased tariffs. UNDEFINED gives none, and ACTIVE
         * splits into promo and regular, each carrying statusName.
         */
        private fun LongOfferTariff.toStatusUi(): TariffStatusUi? {
            if (!isPurchased) return null
            return when (status) {
                SubscriptionStatus.UNDEFINED -> null
                SubscriptionStatus.ACTIVE -> when {
                    isPromo -> TariffStatusUi.ActiveByPromo(statusName)
                    else -> TariffStatusUi.Active(statusName)
                }
                SubscriptionStatus.CANCELLED -> TariffStatusUi.Cancelled(statusName)
                SubscriptionStatus.FREEZE -> TariffStatusUi.Freeze(statusName)
            }
        }

        // Images whose dimension matches no known ServiceImageDimension are skipped
        private fun List<ServiceImage>.toServiceImageUis(): ArrayList<ServiceImageUi> = buildList {
            // Matching on the dimension value ignores case and takes the first matching entry.
            // Input order and duplicate images are kept, and an empty list gives an empty
            // ArrayList.
            this@toServiceImageUis.forEach { image ->
                ServiceImageDimension.entries
                    .find { it.value.equals(image.dimension.value, ignoreCase = true) }
                    ?.let { dimension ->
                        add(ServiceImageUi(dimension = dimension, url = image.url))
                    }
            }
        }.toCollection(ArrayList())
    }
}
